/*
 * Exit handler for a dialog on MainActivity. It dismisses the dialog, finishes each activity
 * tracked by ActivityRouter that is not already finishing, finishes MainActivity, and then ends
 * the process with System.exit(0).
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.fragment.ActivityRouter;
import app.imagepick.DialogHelper;
import com.dorbelio.seelm.mvvm.view.activity.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DialogHelper host;

    public MainExitClickListener(MainActivity mainActivity, DialogHelper dialogHelper) {
        this.activity = mainActivity;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.host.dismiss();
        for (Activity openActivity : ActivityRouter.activities) {
            if (!openActivity.isFinishing()) {
                openActivity.finish();
            }
        }
        this.activity.finish();
        System.exit(0);
        // System.exit does not return normally, so this throw is reached only if the process
        // failed to halt.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
