/*
 * Binds BannerInfo items into ranking rows. Glide loads the cover, the text views take the title,
 * description and author, the label shows for new items, and the tag view gets one TagItem per
 * category. Taps reach the base item click listener only when one is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.tagview.TagItem;
import app.ui.BaseAdapter;
import app.ui.binding.TagCardBinding;

/**
 * The rows of one page of a ranking section: cover, title, description, author, categories and
 * the update badge. A click on a row goes to the adapter's item click listener.
 */
public final class HomeRecommendAdapter extends BaseAdapter<TagCardBinding, BannerInfo> {

    public HomeRecommendAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public TagCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_home_recommend_child_rank, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return TagCardBinding.bind(view);
    }

    @Override
    public TagCardBinding bindView(View view) {
        return TagCardBinding.bind(view);
    }

    @Override
    public void bindItem(TagCardBinding binding, BannerInfo data, int position) {
        Glide.with(context).load(data.getThumb()).placeholder(R.mipmap.placeholder_cover_portrait).into(binding.image);
        // footer holds the title, and title holds the description.
        binding.footer.setText(data.getTitle());
        binding.title.setText(data.getDesc());
        binding.subtitle.setText(data.getAuthor());
        binding.label.setVisibility(data.is_new() == 0 ? View.GONE : View.VISIBLE);
        // A new list on each bind replaces the tags left in a recycled row, and null categories
        // give an empty list, which clears them.
        List<TagItem> tags = new ArrayList<>();
        if (data.getCategories() != null) {
            for (String category : data.getCategories()) {
                // The one-argument TagItem constructor leaves lineIndex and lineCount at 0.
                tags.add(new TagItem(category));
            }
        }
        binding.tags.setTags(tags);
        binding.root.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, binding, data, position);
        });
    }
}
