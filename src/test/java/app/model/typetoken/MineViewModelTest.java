/*
 * Tests the Mine tab's two view models inside a host activity that keeps each answer they send
 * back. MineViewModel, reached through LoginActions, refreshes the signed-in user; the refresh
 * fills the callback, GlobalState.userInfoLiveData and GlobalState.userInfo. UserInfoViewModel,
 * reached through ClickCallback, fetches the home info with the unread message count. Requests
 * carry the session only after GlobalState's token is set, so the order is sign in, set the token,
 * then call the view models.
 */
package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.ClickCallback;
import app.net.api.LoginActions;
import app.net.api.MyInfoCallback;
import app.net.api.UserInfoCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * The Mine tab's profile summary, as MineFragment joins its two view models: the user
 * refresh (my/ref_user) replaces the global user the header draws, and my/home gives the unread
 * dot's message count.
 */
@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest extends TestSupport {
    /** Plays the Mine tab's part: it keeps the answers of both view models. */
    public static class MineHost extends FragmentActivity implements UserInfoCallback, MyInfoCallback {
        /**
         * Null until the view model answers; the tests await these fields to become non-null.
         */
        Bean<UserInfo> user;
        Bean<MyInfo> myInfo;

        @Override
        public void onUserInfo(Bean<UserInfo> bean) {
            user = bean;
        }

        @Override
        public void onString(Bean<String> bean) {
        }

        @Override
        public void onMyInfo(Bean<MyInfo> bean) {
            myInfo = bean;
        }

        @Override
        public void onError(Throwable e) {
            // Any error the view models report becomes an AssertionError instead of a silently
            // empty field.
            throw new AssertionError(e);
        }
    }


    @Test
    public void refreshShowsTheSignedInUsersNameCoinsAndVip() throws InterruptedException {
        // The seeded member 13800000002 signs in with the password.
        UserInfo signedIn = new UserRepositoryImpl().refreshUser("13800000002", "secret2").blockingFirst().getData();
        // Without this token the refresh is answered as not logged in, as the second test shows.
        GlobalState.INSTANCE.setToken(signedIn.getToken());
        // This one added message is the count checked at the end of the test.
        api.addUnreadMessage("13800000002");
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        // Both view models are looked up on the same host, so each delivers its answer to that
        // host's callback methods.
        LoginActions refresh = ViewModelLookupKt.getViewModel(host, MineViewModel.class);
        ClickCallback home = ViewModelLookupKt.getViewModel(host, UserInfoViewModel.class);

        // Calling onLogout on this interface is what starts the user refresh here.
        refresh.onLogout();
        assertEquals(200, await(() -> host.user).getCode());
        UserInfo shown = GlobalState.userInfoLiveData.getValue().getData();
        assertEquals("reader0002", shown.getUsername());
        assertEquals(100, shown.getScore());
        // An isvip of 2 is what the seeded member 13800000002 has.
        assertEquals(2, shown.getIsvip());
        // The refresh must store the same user both in the LiveData and in the plain global field.
        assertEquals(shown, GlobalState.userInfo);

        home.onClick();
        assertEquals(1, await(() -> host.myInfo).getData().getMessageCount());
    }

    @Test
    public void withoutASessionTheUserStaysUnset() throws InterruptedException {
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        LoginActions refresh = ViewModelLookupKt.getViewModel(host, MineViewModel.class);

        // No token was set, so the refresh fails with the not-logged-in code and the global user
        // stays null.
        refresh.onLogout();
        assertEquals(ApiStandIn.NOT_LOGGED_IN, await(() -> host.user).getCode());
        assertNull(GlobalState.userInfo);
    }
}
