/*
 * Handles a launch that carries a "shortcut" string extra: a non-empty value is stored in
 * GlobalState as the pending URL, LauncherActivity is opened and this activity finishes.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;

import app.common.GlobalState;
import app.ui.BaseNoBindingActivity;
import app.fragment.ActivityRouter;

public final class ShortcutLauncher extends BaseNoBindingActivity {


    @Override
    public void initView() {
        String shortcut;
        Intent intent = this.getIntent();
        if (intent != null) {
            shortcut = intent.getStringExtra("shortcut");
        } else {
            shortcut = null;
        }


        // skip turns false only for a non-empty string. A missing intent, a missing extra or an
        // empty string makes initView return without navigating or finishing.
        boolean skip = true;
        if (shortcut != null) {

            String pageName = shortcut;

            boolean empty;
            if (pageName != null) {
                if (pageName.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (!empty) {
                    skip = false;
                }

                if (skip) {
                    return;
                }

                GlobalState.INSTANCE.setPendingUrl(pageName);
                ActivityRouter.navigate(LauncherActivity.class);
                this.finish();
                return;
            }
        }

    }

}
