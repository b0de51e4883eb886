/*
 * OutsideTouchDialog listener that dismisses its DialogHelper each time a touch outside the dialog
 * is reported, so tapping outside closes it.
 */
package app.ui.listener;

import app.imagepick.DialogHelper;
import app.imagepick.OutsideTouchDialog;

public final class RefreshCallback implements OutsideTouchDialog.OutsideTouchListener {
    public final DialogHelper host;

    public RefreshCallback(DialogHelper dialogHelper) {
        this.host = dialogHelper;
    }

    @Override // app.imagepick.OutsideTouchDialog.OutsideTouchListener
    public void onOutsideTouch() {
        this.host.dismiss();
    }
}
