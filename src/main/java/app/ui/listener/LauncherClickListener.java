/*
 * On click, dismisses its DialogHelper first and then asks LauncherActivity to show the privacy
 * dialog, so the current dialog is closed before the next one opens.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;
import com.dorbelio.seelm.mvvm.view.activity.LauncherActivity;

public final class LauncherClickListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final DialogHelper host;

    public LauncherClickListener(LauncherActivity launcherActivity, DialogHelper dialogHelper) {
        this.activity = launcherActivity;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.host.dismiss();
        this.activity.showPrivacyDialog();
    }
}
