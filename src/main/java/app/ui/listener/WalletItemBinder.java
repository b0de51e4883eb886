/*
 * Handles taps on recharge items in the wallet. If the activity has no user info, the tap opens
 * SMS login. Otherwise the item becomes activity.selectedItem, and its title, price and id are
 * written into the activity's checkoutDialog before that dialog's popup is shown.
 */
package app.ui.listener;

import android.view.View;

import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;
import app.reader.widget.PaymentDialog;
import app.ui.BaseAdapter;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;

/**
 * 钱包充值项点击监听
 *
 */
public final class WalletItemBinder implements BaseAdapter.OnItemClickListener {
    public final WalletActivity activity;

    public WalletItemBinder(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object itemUI, Object data, int position) {
        // The adapter must supply PayItem data, or this cast throws ClassCastException.
        PayItem item = (PayItem) data;

        if (this.activity.userInfo != null) {
            this.activity.selectedItem = item;
            StringBuilder text = new StringBuilder();
            String unit = this.activity.getString(R.string.label_coin_unit);
            text.append(item.getTitle()).append(unit != null ? ScrambledStringDecoder.decodeWithSalt(unit, "") : "");
            // First-purchase items (is_first() == 1) get a bonus suffix. For example, title "100"
            // with center_info "50" gives "100" plus the decoded unit plus "+50".
            if (this.activity.selectedItem != null && this.activity.selectedItem.is_first() == 1) {
                text.append("+").append(this.activity.selectedItem.getCenter_info());
            }

            // checkoutDialog is read again and null-checked before each step. Without a dialog,
            // only selectedItem changes and nothing is shown.
            PaymentDialog checkoutDialog = this.activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.setTitle(text.toString());
            }
            checkoutDialog = this.activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.setPrice(this.activity.selectedItem.getPrice());
            }

            checkoutDialog = this.activity.checkoutDialog;
            if (checkoutDialog != null) {
                // The dialog's amount field receives the item id, not the price.
                checkoutDialog.amount = this.activity.selectedItem.getId();
            }

            checkoutDialog = this.activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.popupWindow.show();
            }
        } else {
            ActivityRouter.start(LoginSmsActivity.class);
        }

    }

}
