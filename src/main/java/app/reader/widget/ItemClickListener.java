/*
 * A click listener for one list item that passes the clicked view, the item binding, its holder
 * and its position to the callback's listener. When that listener is null, it does nothing.
 */
package app.reader.widget;

import android.view.View;

import app.ui.binding.SimpleItemBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ViewModelHelper.ClickCallbacks callback;
    public final SimpleItemBinding2 item;
    public final ViewModelHelper.ItemHolder holder;
    /**
     * Captured once at construction; onClick never reads the position from the holder again.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        if (this.callback.listener != null) {
            Intrinsics.checkNotNull(this.callback.listener);
            this.callback.listener.onItemClick(view, this.item, this.holder, this.position);
        }
    }

    public ItemClickListener(ViewModelHelper.ClickCallbacks clickCallbacks, SimpleItemBinding2 simpleItemBinding, ViewModelHelper.ItemHolder itemHolder, int i) {
        this.callback = clickCallbacks;
        this.item = simpleItemBinding;
        this.holder = itemHolder;
        this.position = i;
    }
}
