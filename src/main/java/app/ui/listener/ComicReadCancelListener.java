/*
 * On dialog cancel, dismisses the reader's dialog field and then finishes ComicReadActivityV2,
 * closing the reader.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import app.imagepick.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * ComicReadActivityV2 dialog cancel callback; dismisses the dialog and closes the activity.
 */
public final class ComicReadCancelListener implements DialogInterface.OnCancelListener {

    public final ComicReadActivityV2 activity;

    public ComicReadCancelListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogHelper activityDialog = activity.dialog;
        // A null dialog field throws here before finish is reached, so the reader stays open in
        // that case.
        Intrinsics.checkNotNull(activityDialog);
        activityDialog.dismiss();
        activity.finish();
    }
}
