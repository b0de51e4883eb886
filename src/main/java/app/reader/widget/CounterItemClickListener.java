/*
 * Handles a tap on a payment option in the dialog's list by highlighting that row and recording
 * the option's numeric type as the dialog's selection.
 */
package app.reader.widget;

import android.view.View;

import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;

import app.ui.BaseAdapter;
import app.ui.binding.ImageTripleBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CounterItemClickListener implements BaseAdapter.OnItemClickListener {
    public final PaymentDialog dialog;

    @Override
    public void onItemClick(View view, Object binding, Object data, int position) {
        ImageTripleBinding binding2 = (ImageTripleBinding) binding;
        CheckoutCounter data2 = (CheckoutCounter) data;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(data2, "data");
        dialog.adapter.selectItem(position);
        String type = data2.getType();
        Intrinsics.checkNotNull(type);
        // selectedIndex holds the parsed type, not the row position; a null type fails the check
        // above, and a non-numeric type throws NumberFormatException.
        dialog.selectedIndex = Integer.parseInt(type);
    }

    public CounterItemClickListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }
}
