/*
 * Login prompt click handler that routes to LoginSmsActivity through ActivityRouter, then
 * dismisses the activity's loginPopup if one is set.
 */
package app.ui.listener;

import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;

import app.fragment.ActivityRouter;

/**
 * ComicDetailsActivity login prompt click handler.
 */
public final class ComicDetailsLoginClickListener implements View.OnClickListener {

    public final ComicDetailsActivity activity;

    public ComicDetailsLoginClickListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The result is discarded; the call only makes a null activity fail with
        // NullPointerException before any navigation starts.
        activity.getClass();
        ActivityRouter.open(LoginSmsActivity.class);
        if (activity.loginPopup != null) {
            activity.loginPopup.dismiss();
        }
    }
}
