package app.ui.adapter;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.PayItem;

import java.util.Collections;

import app.ui.binding.ItemVipPayBinding;

/**
 * A tap on a VIP package: it becomes the only checked card, and the adapter's item listener, if
 * any, hears which package was chosen.
 */
public final class PayItemClickListener implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final ItemVipPayBinding binding;
    public final PayItem item;
    public final int position;

    public PayItemClickListener(VipPayAdapter adapter, ItemVipPayBinding binding, PayItem item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every check is cleared first, so exactly one card stays checked. checkedList must have
        // an entry at position.
        Collections.fill(adapter.checkedList, false);
        adapter.checkedList.set(position, true);
        adapter.selectedPosition = position;
        // A full refresh redraws the card that was checked before, wherever it is in the list.
        adapter.notifyDataSetChanged();
        // Called after the state is updated, so the listener sees the new selection.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, binding, item, position);
        }
    }
}
