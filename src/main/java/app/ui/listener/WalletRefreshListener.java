/*
 * Refresh callback for WalletActivity that forwards each refresh to the onLogout method of the
 * activity's walletViewModel.
 */
package app.ui.listener;

import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;

import app.net.api.LoginActions;
import app.reader.widget.UserCallbacks;
import kotlin.jvm.internal.Intrinsics;

/** Refresh callback for WalletActivity. */
public final class WalletRefreshListener implements UserCallbacks.RefreshListener {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        LoginActions vm = activity.walletViewModel;
        if (vm == null) {
            // An unset view model throws Kotlin's UninitializedPropertyAccessException naming
            // userRefreshViewModel, and the throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
        vm.onLogout();
    }
}
