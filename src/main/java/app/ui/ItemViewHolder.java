/*
 * Plain RecyclerView holder for BaseAdapter that also keeps the row's root view, the same view
 * passed to the superclass as itemView.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ItemViewHolder(View rootView) {
        super(rootView);
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
        new SparseArray<>();
    }
}
