/*
 * Each onRefresh reads userRefreshViewModel from the activity at that moment and calls its
 * onLogout, so the field must be set before any refresh arrives.
 */
package app.ui.listener;

import app.net.api.LoginActions;
import app.reader.widget.UserCallbacks;

import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;

/**
 * VIP 页面的用户刷新适配器，把 RefreshListener 的回调转发给 VM。
 *
 */
public final class UserRefreshBridge implements UserCallbacks.RefreshListener {

    public final VipActivityV3 activity;

    public UserRefreshBridge(VipActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        LoginActions viewModel = activity.userRefreshViewModel;
        viewModel.onLogout();
    }

}
