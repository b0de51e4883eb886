/*
 * Close button handler for WalletActivity: dismisses the activity's dialog field, read at click
 * time, when it is set, and otherwise does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;

import app.imagepick.DialogHelper;

/** Dismisses the wallet dialog. */
public final class WalletCloseClickListener implements View.OnClickListener {
    public final WalletActivity activity;

    public WalletCloseClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
