/*
 * On any click, closes the DialogHelper given at construction and does nothing else; the clicked
 * view is not read.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;

public final class ReloadClickListener implements View.OnClickListener {
    public final DialogHelper host;

    public ReloadClickListener(DialogHelper dialogHelper) {
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.host.dismiss();
    }
}
