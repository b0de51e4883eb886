/*
 * Base RecyclerView adapter over a list of items. Subclasses inflate a view binding per row and,
 * on each bind, rebuild the binding from the row's view and fill it with the item at that
 * position. The list methods change the items and send the matching change notification.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<ItemViewHolder> {
    public Context context;
    public List<T> items;
    public OnItemClickListener<B, T> itemClickListener;

    public BaseAdapter(Context context, List<T> lists, int defaultsMask) {
        // bit 2 set: lists was left out, start with an empty list
        if ((defaultsMask & 2) != 0) {
            lists = new ArrayList<>();
        }

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lists, "lists");
        this.context = context;
        // The given list is stored, not copied, so later appends and clears change the caller's
        // list, and that list must allow changes.
        this.items = lists;
    }

    public void appendAll(List<? extends T> lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        // Example: with 3 items, appending 2 puts them at positions 3 and 4 and notifies the range
        // (3, 2).
        int startPos = this.getItemCount();
        List<T> items = this.items;
        items.addAll(lists);
        this.notifyItemRangeInserted(startPos, lists.size());
    }

    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public void replaceAll(List<? extends T> lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        this.items.clear();
        this.items.addAll(lists);
        this.notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(context)");
        // Only the root is kept in the holder; onBindViewHolder creates the binding again from
        // itemView through bindView.
        B binding = inflateBinding(inflater, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return new ItemViewHolder(root);
    }

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        B binding = this.bindView(holder.itemView);
        T item = this.items.get(position);
        // position indexes items directly, so it must be below getItemCount.
        this.bindItem(binding, item, position);
    }

    public abstract B bindView(View rootView);

    public abstract void bindItem(B binding, T item, int position);

    public interface OnItemClickListener<B, T> {
        void onItemClick(View view, B binding, T item, int position);
    }
}
