package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.ItemBinder;
import app.ui.ItemViewHolder;

/**
 * A list of rows of different kinds, one ItemBinder each: a row's layout is its view type, and
 * binding a row hands the binder its context, holder and a binding of the row's view, then runs
 * its init.
 */
public final class EmptyStateAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public List<ItemBinder<?, ?>> items = new ArrayList<>();

    public EmptyStateAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ItemBinder<?, ?>> items) {
        // Keeps the caller's list; later changes to it show only after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so rows with the same layout share recycled holders.
        return items.get(position).getLayoutId();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated directly as a layout resource.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemBinder item = items.get(position);
        item.context = context;
        item.holder = holder;
        // A new binding on every bind; a binder that appears twice in the list ends up holding the
        // last holder it was bound to.
        item.binding = item.createBinding(holder.itemView);
        item.init();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
