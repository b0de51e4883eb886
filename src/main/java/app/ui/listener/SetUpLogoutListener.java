/*
 * Confirm handler in SetUpActivity's logout dialog: calls onDone on the activity's
 * logoutViewModel, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;
import app.net.api.DoneCallback;
import com.dorbelio.seelm.mvvm.view.activity.SetUpActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SetUpLogoutListener implements View.OnClickListener {
    public final SetUpActivity activity;
    public final DialogHelper host;

    public SetUpLogoutListener(SetUpActivity setUpActivity, DialogHelper dialogHelper) {
        this.activity = setUpActivity;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        DoneCallback doneCallback = this.activity.logoutViewModel;
        // An unset logoutViewModel throws before either step runs, leaving the dialog open.
        if (doneCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        doneCallback.onDone();
        this.host.dismiss();
    }
}
