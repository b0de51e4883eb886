/*
 * Binds BannerInfo items to item_comic_list_1 rows for a recommendation list. Each row gets a
 * Glide-loaded cover with a placeholder, the title and description, a tag strip built from the
 * categories, and a click listener wrapping the adapter, binding, item and position. appendAll
 * adds an extra change notification to the base append, driven by previousCount.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

import app.tagview.TagItem;
import app.ui.BaseAdapter;
import app.ui.binding.ItemComicList1Binding;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public final class RecommendListAdapter extends BaseAdapter<ItemComicList1Binding, BannerInfo> {
    /**
     * Read only by appendAll here; while it is zero or below, appending sends no extra
     * range-changed notification.
     */
    public int previousCount;

    public RecommendListAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public ItemComicList1Binding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated with attachToRoot false and added to the parent by hand only when asked, so the
        // binding always wraps the row view itself.
        View view = inflater.inflate(R.layout.item_comic_list_1, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ItemComicList1Binding.bind(view);
    }

    @Override
    public void appendAll(List lists) {
        // Taken before the base append, so it is the count before the new items; e.g. old 10 and
        // previousCount 4 call notifyItemRangeChanged(6, 9).
        final int old = getItemCount();
        super.appendAll(lists);
        if (previousCount > 0) {
            notifyItemRangeChanged(old - previousCount, old - 1);
        }

    }

    @Override
    public ItemComicList1Binding bindView(View view) {
        return ItemComicList1Binding.bind(view);
    }

    @Override
    public void bindItem(ItemComicList1Binding binding, BannerInfo data, int position) {
        DrawableTypeRequest<String> request = Glide.with(context).load(data.getThumb());
        request.placeholder(R.drawable.img_book_empty);
        request.into(binding.cover);
        binding.tvTitle.setText(data.getTitle());
        binding.tvDesc.setText(data.getDesc());
        List<String> categories;
        // A null category list leaves the tag strip as it was; otherwise each category becomes one
        // TagItem whose lineIndex gets the colorPrimary1 color value and lineCount the tag_card_bg
        // drawable id.
        if ((categories = data.getCategories()) != null) {
            ArrayList<TagItem> tags = new ArrayList<>();

            TagItem tag;
            for (int i = 0, n = categories.size(); i < n; ++i) {
                tag = new TagItem(categories.get(i));
                tag.lineIndex = ContextCompat.getColor(context, R.color.colorPrimary1);
                tag.lineCount = R.drawable.tag_card_bg;
                tags.add(tag);
            }

            binding.tag.setTags(tags);
        }
        binding.content.setOnClickListener(new AdapterItemClickListener(this, binding, data, position));
    }
}
