/*
 * Puts headerCount header rows, inflated from the free header layout and never bound, above the
 * comic rows. getItemViewType marks positions below headerCount as type 1. onCreateViewHolder
 * inflates the header for that type and defers to the base adapter otherwise, and onBindViewHolder
 * shifts every later position down by headerCount before binding.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import java.util.List;

import app.ui.BaseAdapter;
import app.ui.ItemViewHolder;
import app.ui.binding.ItemComicList1Binding;

/**
 * The free comics as a list of rows (cover, title, description, category tags), after
 * headerCount header rows. A tap on a row goes to the item click listener.
 */
public final class ComicListAdapter extends BaseAdapter<ItemComicList1Binding, Comic> {
    /**
     * Counts and offsets read this on every call, so set it before the data arrives or notify the
     * adapter after changing it.
     */
    public int headerCount;
    /**
     * The tag view's width, taken by the first TagsUpdater that runs.
     */
    public int extraCount;

    public ComicListAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public int getItemCount() {
        return headerCount + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount ? 1 : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_header, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (position >= headerCount) {
            // For example, with headerCount 2, position 5 binds items.get(3) and passes 3 as the
            // position, so click listeners see the index in items, not the adapter position.
            bindItem(bindView(holder.itemView), items.get(position - headerCount), position - headerCount);
        }
    }

    @Override
    public ItemComicList1Binding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_comic_list_1, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return ItemComicList1Binding.bind(view);
    }

    @Override
    public ItemComicList1Binding bindView(View view) {
        return ItemComicList1Binding.bind(view);
    }

    @Override
    public void bindItem(ItemComicList1Binding binding, Comic data, int position) {
        Glide.with(context).load(data.getvThumb()).placeholder(R.drawable.img_book_empty).into(binding.cover);
        binding.tvTitle.setText(data.getTitle());
        binding.tvDesc.setText(data.getDescribe());
        List<String> categories = data.getCategories();
        if (categories != null) {
            // The update is posted rather than run now, so TagsUpdater runs on a later turn of the
            // UI thread. Null categories post nothing and leave the tag view as it was.
            binding.tag.post(new TagsUpdater(categories, this, binding));
        }
        // Taps are caught on the content area, not on the whole row.
        binding.content.setOnClickListener(new AdapterItemClickListener<>(this, binding, data, position));
    }
}
