package com.dorbelio.seelm.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.UpdateCallback;
import app.net.api.UserInfoCallback;
import app.ui.ViewModelLookupKt;

/**
 * The reader's auto-buy setting through its view models, joined as ComicReadActivityV2 joins them
 * (getViewModel with the screen as their view), against the stand-in. The reader's other jobs are
 * tested through the screen (ComicReadActivityV2Test).
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderViewModelsTest extends TestSupport {
    private Reader reader;

    @Before
    public void start() {
        reader = Robolectric.buildActivity(Reader.class).setup().get();
    }

    /** Auto-buy is the user's setting on the server; the refreshed user carries it. */
    @Test
    public void autoBuyIsKeptOnTheServer() {
        GlobalState.INSTANCE.setToken(new UserRepositoryImpl().refreshUser("13800000001", "secret1").blockingFirst().getData().getToken());
        ViewModelLookupKt.getViewModel(reader, AutoBuyViewModel.class).setAutoBuy("1");
        assertEquals(200, await(() -> reader.updated).getCode());
        ViewModelLookupKt.getViewModel(reader, UserRefreshViewModel.class).refreshUserInfo();
        assertEquals(1, await(() -> reader.user).getData().getAuto_buy());
        assertEquals(1, GlobalState.userInfo.getAuto_buy());
    }

    public static class Reader extends FragmentActivity implements UpdateCallback, UserInfoCallback {
        Bean<Object> updated;
        Bean<UserInfo> user;

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onUpdated(Bean<Object> bean) {
            updated = bean;
        }

        @Override
        public void onUserInfo(Bean<UserInfo> data) {
            user = data;
        }

        @Override
        public void onString(Bean<String> bean) {
        }
    }
}
