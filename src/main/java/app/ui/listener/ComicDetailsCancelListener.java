/*
 * When a dialog of ComicDetailsActivity is cancelled, dismisses the activity's loginPopup, and
 * does nothing if that popup field is null at the time of the cancel.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;

/**
 * ComicDetailsActivity dialog cancel callback.
 */
public final class ComicDetailsCancelListener implements DialogInterface.OnCancelListener {

    public final ComicDetailsActivity activity;

    public ComicDetailsCancelListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (activity.loginPopup != null) {
            activity.loginPopup.dismiss();
        }
    }
}
