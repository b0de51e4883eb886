/*
 * Exercises AutoBuyViewModel's request through SettingsHost, a bare FragmentActivity that receives
 * the view models' callbacks. An auto-buy answer arrives in onUpdated, which asks MineViewModel
 * for a user refresh; the refreshed user arrives in onUserInfo. So one autoBuy call yields both
 * the update's code and the stored auto_buy value.
 */
package com.client.core.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.viewmodel.AutoBuyViewModel;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.common.GlobalState;
import app.model.typetoken.MineViewModel;
import app.net.api.LoginActions;
import app.net.api.ObjectResultCallback;
import app.net.api.StringAction;
import app.net.api.UpdateCallback;
import app.net.api.UserInfoCallback;
import app.ui.ViewModelLookupKt;

/**
 * The settings screen's requests, as SetUpActivity joins its view models: the auto-buy switch
 * (my/auto_buy, then the user refresh that sets the switch).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest extends TestSupport {
    private static final String MOBILE = "13900000201";
    /**
     * Built anew before each test, after the login.
     */
    private SettingsHost host;

    /** Plays the settings screen's part: an auto-buy answer asks for the user's refresh. */
    public static class SettingsHost extends FragmentActivity implements ObjectResultCallback, UpdateCallback, UserInfoCallback {
        /**
         * Set in setUp only after the activity is built; onUpdated dereferences it.
         */
        LoginActions userRefreshViewModel;
        Bean<Object> updated;
        Bean<UserInfo> user;

        @Override
        public void onUpdated(Bean<Object> bean) {
            updated = bean;
            // This request is what later fills user; without it autoBuy would never see host.user
            // set.
            userRefreshViewModel.onLogout();
        }

        @Override
        public void onSuccess(Bean<Object> bean) {
        }

        @Override
        public void onUserInfo(Bean<UserInfo> bean) {
            user = bean;
        }

        @Override
        public void onString(Bean<String> bean) {
        }

        @Override
        public void onError(Throwable e) {
            // Any request failure fails the test at once instead of leaving the waits unanswered.
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        logIn(MOBILE);
        host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        host.userRefreshViewModel = ViewModelLookupKt.getViewModel(host, MineViewModel.class);
    }


    private int autoBuy(String value) throws InterruptedException {
        // Both are cleared so the waits below see only this call's answers, not those left by a
        // previous call.
        host.updated = null;
        host.user = null;
        StringAction config = ViewModelLookupKt.getViewModel(host, AutoBuyViewModel.class);
        config.perform(value);
        assertEquals(200, await(() -> host.updated).getCode());
        // For example autoBuy("1") returns 1 once the refresh reports auto_buy 1.
        return await(() -> host.user).getData().getAuto_buy();
    }

    @Test
    public void autoBuyIsKeptOnTheServer() throws InterruptedException {
        assertEquals(1, autoBuy("1"));
        // The refresh is expected to store the user in GlobalState as well.
        assertEquals(1, GlobalState.userInfo.getAuto_buy());
        assertEquals(0, autoBuy("0"));
    }
}
