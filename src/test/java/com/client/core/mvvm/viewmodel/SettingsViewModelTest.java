package com.client.core.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.viewmodel.AutoBuyViewModel;
import com.melvitix.tools.bean.Bean;

import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.model.typetoken.MineViewModel;
import app.net.api.LoginActions;
import app.net.api.ObjectResultCallback;
import app.net.api.StringAction;
import app.net.api.UpdateCallback;
import app.net.api.UserInfoCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * The settings screen's requests, as SetUpActivity joins its view models: J113 the auto-buy switch
 * (my/auto_buy, then the user refresh that sets the switch).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    private static final String MOBILE = "13900000201";
    private static ApiStandIn api;
    private SettingsHost host;

    /** Plays the settings screen's part: an auto-buy answer asks for the user's refresh. */
    public static class SettingsHost extends FragmentActivity implements ObjectResultCallback, UpdateCallback, UserInfoCallback {
        LoginActions userRefreshViewModel;
        Bean<Object> updated;
        Bean<UserInfo> user;

        @Override
        public void onUpdated(Bean<Object> bean) {
            updated = bean;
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
            throw new AssertionError(e);
        }
    }

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void setUp() throws Exception {
        ActivityRouter.activities.clear();
        UserRepositoryImpl users = new UserRepositoryImpl();
        users.setSetting(MOBILE, 4).blockingFirst();
        GlobalState.INSTANCE.setToken(users.fetchUserByToken(MOBILE, api.smsSentTo(MOBILE)).blockingFirst().getData().getToken());
        host = Robolectric.buildActivity(SettingsHost.class).setup().get();
        host.userRefreshViewModel = ViewModelLookupKt.getViewModel(host, MineViewModel.class);
    }


    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer.get());
        return answer.get();
    }

    private int autoBuy(String value) throws InterruptedException {
        host.updated = null;
        host.user = null;
        StringAction config = ViewModelLookupKt.getViewModel(host, AutoBuyViewModel.class);
        config.perform(value);
        assertEquals(200, await(() -> host.updated).getCode());
        return await(() -> host.user).getData().getAuto_buy();
    }

    @Test
    public void autoBuyIsKeptOnTheServer() throws InterruptedException {
        assertEquals(1, autoBuy("1"));
        assertEquals(1, GlobalState.userInfo.getAuto_buy());
        assertEquals(0, autoBuy("0"));
    }
}
