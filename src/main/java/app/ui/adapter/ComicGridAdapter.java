/*
 * Binds Comic items into cover cards. Glide loads the cover over a placeholder, three text views
 * carry the title, description and latest chapter, and the card's root forwards taps through
 * AdapterItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import app.ui.BaseAdapter;
import app.ui.binding.RatioItemBinding;

/**
 * Comics as a grid of covers ("guess you like", the category page): cover, title, description and
 * the latest chapter. A tap goes to the item click listener.
 */
public final class ComicGridAdapter extends BaseAdapter<RatioItemBinding, Comic> {

    public ComicGridAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public RatioItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The card is inflated detached and added by hand so the binding wraps the card, not the
        // parent.
        View view = inflater.inflate(R.layout.ratio_item, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return RatioItemBinding.bind(view);
    }

    @Override
    public RatioItemBinding bindView(View view) {
        return RatioItemBinding.bind(view);
    }

    @Override
    public void bindItem(RatioItemBinding binding, Comic data, int position) {
        Glide.with(context).load(data.getvThumb()).placeholder(R.drawable.img_book_empty).into(binding.coverImage);
        binding.titleView.setText(data.getTitle());
        binding.subtitleView.setText(data.getDescribe());
        // priceView shows the latest chapter, not a price.
        binding.priceView.setText(data.getNowChapter());
        // AdapterItemClickListener calls the base item click listener directly, so one must be set
        // before a card is tapped.
        binding.root.setOnClickListener(new AdapterItemClickListener<>(this, binding, data, position));
    }
}
