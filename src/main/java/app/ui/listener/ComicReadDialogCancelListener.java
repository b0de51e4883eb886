/*
 * When a reader dialog is cancelled, dismisses ComicReadActivityV2's loginDialog if that field is
 * set; unlike ComicReadCancelListener, it leaves the activity open.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

/**
 * ComicReadActivityV2 login dialog cancel callback.
 */
public final class ComicReadDialogCancelListener implements DialogInterface.OnCancelListener {

    public final ComicReadActivityV2 activity;

    public ComicReadDialogCancelListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }
}
