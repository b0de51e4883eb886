package app.ui.adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseAdapter;

/**
 * Hands a tap on one row to its adapter's item click listener, with the row's binding, item and
 * position.
 */
public final class AdapterItemClickListener<B extends ViewBinding, T> implements View.OnClickListener {
    public final BaseAdapter<B, T> adapter;
    public final B binding;
    public final T data;
    public final int position;

    public AdapterItemClickListener(BaseAdapter<B, T> adapter, B binding, T data, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // There is no null check here, so a tap needs the adapter's itemClickListener to be set.
        // The position is the one given at bind time.
        adapter.itemClickListener.onItemClick(view, binding, data, position);
    }
}
