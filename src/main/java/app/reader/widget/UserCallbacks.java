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
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the dialog for type 0 or another type and relays its dismissal to refreshListener.
 */
public final class UserCallbacks {
    public DialogVipSuccessBinding binding;
    public RefreshListener refreshListener;
    public DialogHelper dialog;

    public interface RefreshListener {
        void onRefresh();
    }

    public UserCallbacks(Activity activity, int type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // dialog is always null in the constructor, so this branch always inflates the layout.
        if (this.dialog == null) {
            View view = activity.getLayoutInflater().inflate(2131427427, null, false);
            ImageView firstImage = (ImageView) view.findViewById(2131231036);
            if (firstImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231036)));
            }
            ImageView secondImage = (ImageView) view.findViewById(2131231078);
            if (secondImage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231078)));
            }
            TextView firstText = (TextView) view.findViewById(2131231443);
            if (firstText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231443)));
            }
            TextView secondText = (TextView) view.findViewById(2131231482);
            if (secondText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231482)));
            }
            TextView thirdText = (TextView) view.findViewById(2131231505);
            if (thirdText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131231505)));
            }
            ConstraintLayout root = (ConstraintLayout) view;
            DialogVipSuccessBinding inflate = new DialogVipSuccessBinding(root, firstImage, secondImage, firstText, secondText, thirdText);
            Intrinsics.checkNotNullExpressionValue(inflate, "DialogVipSuccessBinding.…(activity.layoutInflater)");
            this.binding = inflate;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            DialogHelper d = new DialogHelper(activity, root, 80);
            d.setSize(true, false);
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
            // Outside touches, back and the title click all end in this dismiss listener.
            d.apply();
            this.dialog = d;
        }
        // Type 0 picks the first image, icon and string set; any other value picks the second.
        this.binding.imageView.setImageResource(type == 0 ? 2131493042 : 2131493116);
        this.binding.iconView.setImageResource(type == 0 ? 2131493107 : 2131493117);
        TextView textView = this.binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        String string = type == 0 ? activity.getString(2131623980) : activity.getString(2131624139);
        // A null string becomes empty so setText never receives null.
        string = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
        textView.setText(string);
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the dialog only if it exists and is not already showing, and returns this so calls can
     * be chained.
     */
    public final UserCallbacks show() {
        DialogHelper d = this.dialog;
        if (d != null && !d.isShowing()) {
            d.show();
        }
        return this;
    }
}
