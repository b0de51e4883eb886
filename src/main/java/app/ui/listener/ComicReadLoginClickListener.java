/*
 * On click, opens LoginSmsActivity through ActivityRouter and then closes the reading activity's
 * login dialog.
 */
package app.ui.listener;

import android.view.View;

import app.fragment.ActivityRouter;
import app.imagepick.DialogHelper;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;

public final class ComicReadLoginClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public ComicReadLoginClickListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ActivityRouter.startActivity(LoginSmsActivity.class);
        DialogHelper dialogHelper = this.activity.loginDialog;
        // loginDialog may be null; the login screen still starts and only the dismiss is skipped.
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
    }
}
