/*
 * Click listener that dismisses the DialogHelper it was built with, whatever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;

/**
 * Close-dialog click handler.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final DialogHelper dialog;

    public CloseDialogClickListener(DialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
