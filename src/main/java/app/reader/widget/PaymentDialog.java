/*
 * Payment dialog that lists payment options, shows a title and a price, and reports the chosen
 * option and amount through a callback. The constructor builds the view, wires the adapter to
 * CounterItemClickListener, and registers this object for the close and pay buttons. setCounters
 * and the item listener both write selectedIndex, and the pay click reads it together with amount.
 * Pay clicks are throttled by a timestamp kept in the static ThrottleState, so it is shared by
 * every dialog instance.
 */
package app.reader.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;

import java.util.List;

import app.imagepick.DialogHelper;
import app.ui.binding.DialogPayBinding;
import app.ui.adapter.CashierDeskAdapter;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ThrottleState;
import app.pay.bridge.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDialog implements View.OnClickListener {

    /**
     * The DialogHelper is configured and applied here, so the dialog is ready to show once
     * construction returns.
     */
    public PaymentDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        hostActivity = activity;
        // Inflating with a null parent and attachToRoot false gives a detached view that the
        // DialogHelper then hosts.
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_select_pay, null, false);

        DialogPayBinding binding = DialogPayBinding.bind(contentView);

        Intrinsics.checkNotNullExpressionValue(binding, "DialogPayBinding.inflate\u2026ater.from(activity)\n    )");
        this.binding = binding;
        CashierDeskAdapter cashierDeskAdapter = new CashierDeskAdapter(activity);
        this.adapter = cashierDeskAdapter;
        // -1 means no option has been chosen yet.
        this.selectedIndex = -1;
        RecyclerView recyclerView = binding.recycleview;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleview");
        recyclerView.setAdapter(this.adapter);

        RecyclerView recyclerView2 = binding.recycleview;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycleview");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(mLayoutManager);
        RecyclerView recyclerView3 = binding.recycleview;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recycleview");
        // With no item animator, selection changes redraw rows without change animations.
        recyclerView3.setItemAnimator(null);
        DialogHelper dialogHelper = new DialogHelper(activity, binding.getRoot(), Gravity.CENTER);
        dialogHelper.setSize(true, false);
        // Taps outside the dialog do not dismiss it; the close button does.
        dialogHelper.cancelOnTouchOutside = false;
        dialogHelper.apply();
        this.popupWindow = dialogHelper;
        cashierDeskAdapter.onItemClickListener = new CounterItemClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
    }

    public final DialogPayBinding binding;

    public final Activity hostActivity;

    public final DialogHelper popupWindow;

    public final CashierDeskAdapter adapter;

    public final void dismissIfShowing() {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }

    }

    /**
     * A null list leaves the adapter's rows and the selection unchanged. An empty list clears the
     * rows but keeps the previous selectedIndex.
     */
    public final void setCounters(List<CheckoutCounter> data) {
        if (data != null) {
            this.adapter.replaceAll(data);
        }

        if (data != null && !data.isEmpty()) {
            // The first option is preselected, so pressing pay without tapping a row uses its
            // type.
            this.adapter.selectItem(0);
            String type = data.get(0).getType();
            Intrinsics.checkNotNull(type);
            selectedIndex = Integer.parseInt(type);
        }

    }

    public final void setTitle(String tittle) {
        TextView titleView = this.binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
        titleView.setText(tittle);
    }

    public final void setPrice(String price) {
        TextView priceView = this.binding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(priceView, "binding.tvPrice");
        priceView.setText(price);
    }

    /**
     * Parsed type of the selected option, or -1.
     */
    public int selectedIndex;

    public OnPayListener callback;
    /**
     * This must be set before pay is pressed while a callback is set, or the not-null check in
     * onClick throws.
     */
    public String amount;

    public interface OnPayListener {
        void onPay(int index, String amount);

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {

            case R.id.imgClose /*2131231029*/: {
                this.popupWindow.dismiss();
                break;
            }

            case R.id.tvPay /*2131231403*/: {
                // pay clicks less than 5 seconds apart are rejected
                long now = System.currentTimeMillis();
                long lastClickTime = ThrottleState.lastClickTime;
                boolean clickable;
                // Zero marks that no click has been accepted yet, so the first click always
                // passes.
                if (0L == lastClickTime) {
                    ThrottleState.lastClickTime = now;
                    clickable = true;
                }
                else {
                    // Example: the last accepted click was at 1000 ms and now is 5500 ms; the gap
                    // of 4500 is not above 5000, so the click is refused and the stored time stays
                    // 1000.
                    clickable = 5000L < now - lastClickTime;
                    if (clickable) {
                        ThrottleState.lastClickTime = now;
                    }
                }

                // If no callback is set, a click that passes the throttle still updates the stored
                // time, but nothing happens and no toast is shown.
                if (clickable && this.callback != null) {
                    OnPayListener listener = this.callback;
                    int index = this.selectedIndex;
                    String amount = this.amount;
                    Intrinsics.checkNotNull(amount);
                    listener.onPay(index, amount);
                    break;
                }
                if (!clickable) {
                    Activity activity = this.hostActivity;
                    String message = activity.getResources().getString(R.string.do_not_repeat_pay);
                    // The resource text goes through decodeWithSalt with an empty salt before it
                    // is shown, and a null resource shows an empty toast.
                    ToastUtil.show(activity, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
                }
                break;
            }

            default:
                break;
        }
    }
}
