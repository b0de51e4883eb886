/*
 * Handles the two buttons of the privacy consent dialog, choosing the path from the action code.
 * Action 0 closes the dialog and shows the exit dialog. Action 1 initialises the app, stores the
 * first start-up time and a default brightness, and then moves to the splash screen if the
 * permission check passes.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorbelio.seelm.app.App;

import app.imagepick.DialogHelper;
import app.fragment.ActivityRouter;
import app.fragment.Permissions;

public final class PrivacyDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Any action other than 0 or 1 throws a NullPointerException.
        switch (action) {
            case 0:
                ((DialogHelper) dialog).dismiss();
                LauncherActivity.showExitDialog((LauncherActivity) host);
                break;
            case 1:
                ((DialogHelper) dialog).dismiss();
                App.init((LauncherActivity) host);
                Context context = (LauncherActivity) host;
                long currentTimeMillis = System.currentTimeMillis();
                // Records consent as the current time under "first start-up". Storing brightness
                // 127 alongside it seeds a starting value.
                SharedPreferences.Editor editor = context.getSharedPreferences("first start-up", Context.MODE_PRIVATE).edit();
                editor.putLong("first start-up", currentTimeMillis);
                editor.apply();
                SharedPreferences.Editor brightnessEditor = context.getSharedPreferences("brightness", Context.MODE_PRIVATE).edit();
                brightnessEditor.putInt("brightness", 127);
                brightnessEditor.apply();
                LauncherActivity activity = (LauncherActivity) host;
                // The permission list is empty and 43096 is passed as the request code. Navigation
                // and finish happen only when the check returns true; otherwise the launcher stays
                // open.
                String[] permissions = new String[0];
                if (Permissions.Companion.checkEachSelfPermission(activity, permissions, 43096)) {
                    ActivityRouter.start(SplashRotationActivity.class);
                    activity.finish();
                }
                break;
            default:
                throw new NullPointerException();
        }
    }
    /**
     * host must be a LauncherActivity and dialog a DialogHelper; otherwise the casts in onClick
     * throw ClassCastException.
     */
    public final int action;
    public final Object host;
    public final Object dialog;

    public PrivacyDialogClickListener(int action, Object host, Object dialog) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }
}
