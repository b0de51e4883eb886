/*
 * Shows followed comics as shelf rows with cover, title and current chapter, plus a check badge in
 * edit mode. checkedStates runs parallel to the items: replaceAll, appendAll and clear keep its
 * length equal to the item count, and bindItem reads the flag at the row's position. toggleChecked
 * does not change a flag itself, so a caller sets the flag in checkedStates first and then calls
 * it to redraw the badge. A row click goes to ShelfCollectionClickListener with the adapter,
 * comic, binding and position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseAdapter;
import app.ui.binding.LinearInfoBinding;

/**
 * The followed comics on the shelf. In edit mode every card shows its check mark; checkedStates
 * holds one flag per item, by position, and is kept the same length as the items.
 */
public final class ShelfCollectionAdapter extends BaseAdapter<LinearInfoBinding, Comic> {
    /**
     * Read only when a row binds, so changing it shows or hides badges only after the rows are
     * refreshed.
     */
    public boolean editMode;
    public final List<Boolean> checkedStates = new ArrayList<>();

    public ShelfCollectionAdapter(Context context) {
        super(context, null, 2);
    }

    @Override
    public LinearInfoBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_shelf_collection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return LinearInfoBinding.bind(view);
    }

    @Override
    public LinearInfoBinding bindView(View rootView) {
        return LinearInfoBinding.bind(rootView);
    }

    @Override
    public void bindItem(LinearInfoBinding binding, Comic comic, int position) {
        Glide.with(context).load(comic.getvThumb()).placeholder(R.mipmap.placeholder_cover_portrait).into(binding.avatarImage);
        binding.nameText.setText(comic.getTitle());
        binding.countText.setText(comic.getNowChapter());
        binding.badgeImage.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Throws IndexOutOfBoundsException if checkedStates is shorter than the items, so item
        // lists should change only through the overrides below.
        binding.badgeImage.setImageResource(checkedStates.get(position) ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_unchecked);
        binding.root.setOnClickListener(new ShelfCollectionClickListener(this, comic, binding, position));
    }

    /**
     * Redraws the row whose flag was just flipped.
     */
    public void toggleChecked(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void replaceAll(List<? extends Comic> lists) {
        // Every flag restarts unchecked, since the positions now refer to new items.
        checkedStates.clear();
        for (int i = 0; i < lists.size(); i++) {
            checkedStates.add(Boolean.FALSE);
        }
        super.replaceAll(lists);
    }

    @Override
    public void appendAll(List<? extends Comic> lists) {
        // Flags for the new items are added before the base adapter receives them, so a bind at
        // any new position finds its flag.
        for (int i = 0; i < lists.size(); i++) {
            checkedStates.add(Boolean.FALSE);
        }
        super.appendAll(lists);
    }

    @Override
    public void clear() {
        // Flags are dropped together with the items, keeping both lists empty and equal in length.
        checkedStates.clear();
        super.clear();
    }
}
