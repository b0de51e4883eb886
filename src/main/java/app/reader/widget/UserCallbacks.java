/*
 * Inflates dialog_vip_success into a DialogVipSuccessBinding, wraps its root in a DialogHelper
 * that back presses and outside touches can close, and fills the header image, icon and title text
 * according to type. Callers construct it, assign refreshListener, and then call show, which shows
 * the dialog only when it is not already showing. Tapping binding.titleText dismisses the dialog.
 */
package app.reader.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.imagepick.DialogHelper;
import app.ui.binding.DialogVipSuccessBinding;
import app.pay.bridge.ScrambledStringDecoder;
import com.dorbelio.seelm.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the dialog for type 0 or another type and relays its dismissal to refreshListener.
 */
public final class UserCallbacks {
    public DialogVipSuccessBinding binding;
    public RefreshListener refreshListener;
    /**
     * Null until the constructor builds it; both show and the titleText tap check it for null
     * before use.
     */
    public DialogHelper dialog;

    public interface RefreshListener {
        void onRefresh();
    }

    public UserCallbacks(Activity activity, int type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.dialog == null) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_vip_success, null, false);
            ImageView firstImage = (ImageView) view.findViewById(R.id.ivHeader);
            if (firstImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivHeader)));
            }
            ImageView secondImage = (ImageView) view.findViewById(R.id.ivSuccessIcon);
            if (secondImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivSuccessIcon)));
            }
            TextView firstText = (TextView) view.findViewById(R.id.tvPaySuccess);
            if (firstText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvPaySuccess)));
            }
            TextView secondText = (TextView) view.findViewById(R.id.tvTitle);
            if (secondText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
            }
            TextView thirdText = (TextView) view.findViewById(R.id.tvKnow);
            if (thirdText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvKnow)));
            }
            ConstraintLayout root = (ConstraintLayout) view;
            // The binding is built directly from the views checked above; the root must be a
            // ConstraintLayout, or the cast fails.
            DialogVipSuccessBinding inflate = new DialogVipSuccessBinding(root, firstImage, secondImage, firstText, secondText, thirdText);
            Intrinsics.checkNotNullExpressionValue(inflate, "DialogVipSuccessBinding.…(activity.layoutInflater)");
            this.binding = inflate;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            DialogHelper d = new DialogHelper(activity, root, 80);
            d.setSize(true, false);
            // Unlike the red-envelope dialog, this one can be closed by a back press or an outside
            // touch.
            d.cancelOnTouchOutside = true;
            d.setCancelable(true);
            // refreshListener must be assigned before the dialog can close; if it is null, calling
            // onRefresh throws.
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    Intrinsics.checkNotNull(refreshListener);
                    refreshListener.onRefresh();
                }
            });
            d.apply();
            this.dialog = d;
        }
        // type 0 selects the VIP header, icon and title; any other value selects the coin-purchase
        // set.
        this.binding.imageView.setImageResource(type == 0 ? R.mipmap.img_vip : R.mipmap.ic_pay_success_coin);
        this.binding.iconView.setImageResource(type == 0 ? R.mipmap.img_vip_icon : R.mipmap.img_coin_icon);
        TextView textView = this.binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        String string = type == 0 ? activity.getString(R.string.open_vip_success) : activity.getString(R.string.bought_coins_success);
        // A null string from getString becomes empty; any other string goes through
        // ScrambledStringDecoder before it is shown.
        string = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
        textView.setText(string);
        // The tap only dismisses the dialog; refreshListener is reached through the dismiss
        // listener, not called here.
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public final UserCallbacks show() {
        DialogHelper d = this.dialog;
        // Calling show again leaves an already showing dialog as it is, and returning this lets
        // show be chained straight after the constructor.
        if (d != null && !d.isShowing()) {
            d.show();
        }
        return this;
    }
}
