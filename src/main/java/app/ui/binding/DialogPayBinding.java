/*
 * Holds the checkout dialog's views but offers only bind, not inflate. The caller inflates the
 * layout itself and passes its root, and bind finds the title, price, pay-method list, pay button
 * and close icon under it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * The checkout dialog (dialog_select_pay): title, price, the list of pay methods, the pay button
 * and the close icon.
 */
public final class DialogPayBinding implements ViewBinding {

    public final LinearLayout root;
    public final TextView tvTitle;
    public final ImageView imgClose;
    public final TextView tvPrice;
    /**
     * The caller sets the adapter and layout manager; none is set here.
     */
    public final RecyclerView recycleview;
    public final TextView tvPay;

    public DialogPayBinding(LinearLayout root, TextView tvTitle, ImageView imgClose, TextView tvPrice,
            RecyclerView recycleview, TextView tvPay) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.imgClose = imgClose;
        this.tvPrice = tvPrice;
        this.recycleview = recycleview;
        this.tvPay = tvPay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The view passed must be the layout's LinearLayout root: anything else throws
     * ClassCastException, and a view without one of these ids leaves that field null.
     */
    public static DialogPayBinding bind(View view) {
        return new DialogPayBinding((LinearLayout) view, view.findViewById(R.id.tvTitle),
                view.findViewById(R.id.imgClose), view.findViewById(R.id.tvPrice),
                view.findViewById(R.id.recycleview), view.findViewById(R.id.tvPay));
    }
}
