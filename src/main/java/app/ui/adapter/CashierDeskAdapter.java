/*
 * Lists pay methods as rows, with at most one checked. selectItem stores selectedPosition and
 * redraws every row, and bindItem shows the check image on the matching row and the other image on
 * the rest. A tap hands the row's binding, counter and position to onItemClickListener, and the
 * choice only shows once selectItem is called.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;

import app.ui.BaseAdapter;
import app.ui.binding.ImageTripleBinding;

/**
 * The pay methods of the checkout dialog, one row each: icon, name and a check mark on the chosen
 * one. Type 6 is Alipay, type 11 the WeChat mini program and every other type WeChat.
 */
public final class CashierDeskAdapter extends BaseAdapter<ImageTripleBinding, CheckoutCounter> {
    /**
     * This is separate from the base adapter's item click listener, and bindItem calls it without
     * a null check, so it must be set before any row is tapped.
     */
    public BaseAdapter.OnItemClickListener onItemClickListener;
    /**
     * -1 matches no position, so no row is checked until selectItem runs.
     */
    public int selectedPosition = -1;

    public CashierDeskAdapter(Context context) {
        super(context, null, 2);
    }

    public final void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ImageTripleBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached and added by hand so the binding wraps the row itself,
        // because inflate with attach set to true returns the parent instead.
        View view = inflater.inflate(R.layout.item_cashier_desk, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ImageTripleBinding.bind(view);
    }

    @Override
    public ImageTripleBinding bindView(View rootView) {
        return ImageTripleBinding.bind(rootView);
    }

    @Override
    public void bindItem(final ImageTripleBinding binding, final CheckoutCounter counter, final int position) {
        String type = counter.getType();
        binding.firstImage.setImageResource("6".equals(type) ? R.drawable.ic_pay_alipay : R.drawable.ic_pay_wechat);
        // Type "11" keeps the WeChat icon from the line above but gets the mini program caption,
        // and a null type falls through to WeChat for both because equals is called on the
        // literal.
        binding.captionView.setText("6".equals(type) ? R.string.pay_method_alipay
                : "11".equals(type) ? R.string.pay_method_mini_program : R.string.pay_method_wechat);
        boolean selected = position == selectedPosition;
        binding.secondImage.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.thirdImage.setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, binding, counter, position);
            }
        });
    }
}
