/*
 * Share platform option: on click, maps its platform label to a lower-case key, hands it to the
 * activity presenter's onMessage and dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.SafeActivity;

import app.imagepick.DialogHelper;

/**
 * Platform selector click handler.
 * Passes the chosen platform to the activity's callback and dismisses the dialog.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final SafeActivity activity;
    public final String platform;
    public final DialogHelper dialog;

    public ShareClickListener(SafeActivity activity, String platform, DialogHelper dialog) {
        this.activity = activity;
        this.platform = platform;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case labels are the hashCode values of the two labels, and equals inside each case rules
        // out other strings with the same hash.
        switch (platform.hashCode()) {
            case 2592:
                if (platform.equals("QQ")) {
                    if (activity.presenter != null) {
                        activity.presenter.onMessage("qq");
                    }
                }
                break;
            case 779763:
                if (platform.equals("微信")) {
                    if (activity.presenter != null) {
                        activity.presenter.onMessage("wechat");
                    }
                }
                break;
        }
        // Runs for every platform, including unknown labels and a null presenter, which send no
        // message.
        dialog.dismiss();
    }
}
