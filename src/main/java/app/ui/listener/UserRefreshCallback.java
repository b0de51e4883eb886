/*
 * Refresh listener for SpecialEventActivity that calls onLogout on the activity's extraViewModel
 * each time a refresh is triggered.
 */
package app.ui.listener;

import com.dorbelio.seelm.mvvm.view.activity.SpecialEventActivity;

import app.net.api.LoginActions;
import app.reader.widget.UserCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class UserRefreshCallback implements UserCallbacks.RefreshListener {
    public final SpecialEventActivity activity;

    public UserRefreshCallback(SpecialEventActivity specialEventActivity) {
        this.activity = specialEventActivity;
    }

    @Override // app.reader.widget.UserCallbacks.RefreshListener
    public void onRefresh() {
        LoginActions loginActions = this.activity.extraViewModel;
        // If extraViewModel has not been set, the refresh throws instead of being ignored.
        if (loginActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
        loginActions.onLogout();
    }
}
