/*
 * Handles a click in a dialog on ComicDetailsActivity: passes the activity's comicId to
 * followViewModel through onFailure, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;
import app.net.api.UrlCallback;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ComicDetailsFollowListener implements View.OnClickListener {
    public final ComicDetailsActivity activity;
    public final DialogHelper host;

    public ComicDetailsFollowListener(ComicDetailsActivity comicDetailsActivity, DialogHelper dialogHelper) {
        this.activity = comicDetailsActivity;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String str = this.activity.comicId;
        // A null comicId skips the view-model call, while an unset followViewModel throws before
        // the dismiss can run.
        if (str != null) {
            UrlCallback urlCallback = this.activity.followViewModel;
            if (urlCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
                throw null;
            }
            urlCallback.onFailure(str);
        }
        // Runs whenever no exception was thrown above, so the dialog closes even when comicId is
        // null.
        this.host.dismiss();
    }
}
