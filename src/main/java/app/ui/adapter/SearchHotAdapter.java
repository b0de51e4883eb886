/*
 * Binds BannerInfo items to item_search_hot rows: a background picked by position, a Glide-loaded
 * cover, the title, the categories as one line, and a click listener built from the item alone.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import java.util.List;

import app.ui.BaseAdapter;
import app.ui.binding.ItemSearchHotBinding;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public final class SearchHotAdapter extends BaseAdapter<ItemSearchHotBinding, BannerInfo> {
    /**
     * Backgrounds indexed by adapter position; six are listed.
     */
    public final int[] imageResIds = new int[]{R.drawable.bg_search_hot1, R.drawable.bg_search_hot2, R.drawable.bg_search_hot3, R.drawable.bg_search_hot4, R.drawable.bg_search_hot5, R.drawable.bg_search_hot6};

    public SearchHotAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ItemSearchHotBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_search_hot, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ItemSearchHotBinding.bind(view);
    }

    @Override
    public ItemSearchHotBinding bindView(View view) {
        return ItemSearchHotBinding.bind(view);
    }

    @Override
    public void bindItem(ItemSearchHotBinding binding, BannerInfo data, int position) {
        // Only positions 0 to 5 set a background, so later positions skip this step instead of
        // indexing past the array.
        if (position < imageResIds.length) {
            binding.background.setImageResource(imageResIds[position]);
        }
        DrawableTypeRequest<String> request = Glide.with(context).load(data.getThumb());
        request.placeholder(R.drawable.img_book_empty);
        request.into(binding.cover);
        binding.tvName.setText(data.getTitle());
        List strings = data.getCategories();
        // Null or empty categories leave tvTag unchanged; e.g. ["Action", "Drama"] becomes "Action
        // Drama".
        if (strings != null && !strings.isEmpty()) {
            // categories joined with single spaces
            final StringBuilder sb = new StringBuilder((String) strings.get(0));
            for (int i = 1, n = strings.size(); i < n; i++) {
                sb.append(" ");
                sb.append((String) strings.get(i));
            }
            binding.tvTag.setText(sb.toString());
        }
        // Unlike the other adapters here, this listener receives only the item, not the adapter or
        // position.
        binding.content.setOnClickListener(new BannerClickListener(data));
    }
}
