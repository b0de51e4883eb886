package app.ui.adapter;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.PayItem;

import app.ui.binding.ItemWalletBinding;

/**
 * A tap on a coin package: handed to the wallet adapter's item listener. Until the wallet sets
 * one (after the cashier desk has answered), a tap does nothing.
 */
public final class PayItemViewClickListener implements View.OnClickListener {
    public final WalletAdapter adapter;
    public final ItemWalletBinding binding;
    public final PayItem item;
    public final int position;

    public PayItemViewClickListener(WalletAdapter adapter, ItemWalletBinding binding, PayItem item, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.item = item;
        this.position = position;
    }

    /**
     * The adapter's listener is read at click time, not when this object is made, so a listener
     * set after the rows were bound still gets taps.
     */
    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, binding, item, position);
        }
    }
}
