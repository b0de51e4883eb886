/*
 * Click listener that dismisses its DialogHelper on any click; it holds no other state and ignores
 * the clicked view.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;

/**
 * Dismiss-dialog click handler.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogHelper dialog;

    public DismissClickListener(DialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
