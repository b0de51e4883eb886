/*
 * Starts MainActivity with the ad service bound and taps the fourth navigation-bar entry to reach
 * MineFragment. Rows are tapped by view id, and the class of the Intent each starts is read.
 * Before each test the user LiveData is reset to an empty Bean. The logged-out test then sees no
 * user, while the other tests call logIn before open. The header tests set up data on the server
 * first, call the view model's onLogout, and wait until the header text matches what they expect.
 */
package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.service.AdService;
import com.dorbelio.seelm.mvvm.view.activity.FeedbackActivity;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.MainActivity;
import com.dorbelio.seelm.mvvm.view.activity.MessageActivity;
import com.dorbelio.seelm.mvvm.view.activity.ServiceChatActivity;
import com.dorbelio.seelm.mvvm.view.activity.SetUpActivity;
import com.dorbelio.seelm.mvvm.view.activity.SetUpEditActivity;
import com.dorbelio.seelm.mvvm.view.activity.TeenagerActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;
import com.dorbelio.seelm.mvvm.view.activity.WelfareActivity;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.TestSupport;
import app.api.MyTaskRepository;
import app.api.PayRepositoryImpl;
import app.common.GlobalState;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.binding.HomePageBinding;

/**
 * Each row of the Mine menu opens its screen; logged out, the rows that need a user open
 * the SMS login instead; the header shows the day's sign-in and a member's end. MineFragment
 * is reached through MainActivity's Mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends TestSupport {
    private MainActivity host;
    private MineFragment fragment;

    @Before
    public void setUp() {
        // An empty Bean clears any user an earlier test left in the shared LiveData, which
        // resetState does not touch.
        GlobalState.userInfoLiveData.setValue(new Bean<>());
    }

    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives bindService for AdService the binder of a real, created service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdService.class),
                Robolectric.buildService(AdService.class).create().get().onBind(new Intent()));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) host.findViewById(R.id.navigationBar)).getChildAt(3).performClick();
        // Runs the fragment work posted by the tab tap, so MineFragment is attached before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : host.getSupportFragmentManager().getFragments()) {
            if (shown instanceof MineFragment) {
                fragment = (MineFragment) shown;
            }
        }
    }

    /** Taps the row and names the screen it started. */
    private String tap(int id) {
        // getView is null until the fragment's view exists, so open() must have run first.
        fragment.getView().findViewById(id).performClick();
        // Every tap must start an activity; if none started, this is null and the next line
        // throws.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() {
        // A seeded user logs in by password before open, so Mine is built with a user and its rows
        // open their own screens rather than the login.
        logIn("13800000001", "secret1");
        open();

        assertEquals(FeedbackActivity.class.getName(), tap(R.id.clFeedback));
        assertEquals(MessageActivity.class.getName(), tap(R.id.clMessage));
        assertEquals(ServiceChatActivity.class.getName(), tap(R.id.clService));
        assertEquals(SetUpActivity.class.getName(), tap(R.id.clSetting));
        assertEquals(TeenagerActivity.class.getName(), tap(R.id.clTeenager));
        assertEquals(SetUpEditActivity.class.getName(), tap(R.id.clUserInfo));
        assertEquals(WalletActivity.class.getName(), tap(R.id.clWallet));
        assertEquals(WelfareActivity.class.getName(), tap(R.id.clWelfare));
        assertEquals(WelfareActivity.class.getName(), tap(R.id.llWelfare));
        // The VIP entry is checked on its own because its Intent also carries a "form" extra
        // naming the page it came from.
        fragment.getView().findViewById(R.id.tvMyVip3).performClick();
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(VipActivityV3.class.getName(), vip.getComponent().getClassName());
        assertEquals("minePage", vip.getStringExtra("form"));
    }

    /** Once the user signed in today, the header's pull-to-refresh shows it signed. */
    @Test
    public void todaysSignInShowsOnTheHeader() {
        logIn("13900000401");
        open();
        // This call on the server is what the test relies on for today's sign-in before the header
        // is read again.
        new MyTaskRepository().fetchSignInHistory("0").blockingFirst();
        // After onLogout the test waits for the header to show the signed state.
        fragment.viewModel.onLogout();
        // The expected text is the app's string resource passed through decodeWithSalt, the same
        // way the header shows it.
        String signed = ScrambledStringDecoder.decodeWithSalt(host.getString(2131624000), "");
        await(() -> signed.equals(((HomePageBinding) fragment.getMBinding()).priceText.getText().toString()));
    }

    /** After a paid VIP order the header shows the membership's end; a second runs on from it. */
    @Test
    public void aMembersHeaderShowsTheMembershipsEnd() {
        logIn("13900000402");
        // Two orders, "v1" then "s1", are each marked paid straight after being made. The expected
        // end is one month plus one week from today, so the second length is added onto the first
        // one's end rather than onto today.
        for (String vip : new String[] {"v1", "s1"}) {
            new PayRepositoryImpl().fetchH5Pay(1, vip, "").blockingFirst();
            // lastOrderOf finds the order fetchH5Pay just made for this number, and markPaid
            // settles it on the server.
            api.markPaid(api.lastOrderOf("13900000402"));
        }
        open();
        fragment.viewModel.onLogout();
        // LocalDate's toString gives the ISO year-month-day form, so the header must show the date
        // that way after the fixed prefix.
        String end = "会员至：" + LocalDate.now().plusMonths(1).plusWeeks(1);
        await(() -> end.equals(((HomePageBinding) fragment.getMBinding()).footerText.getText().toString()));
    }

    @Test
    public void loggedOutTheUsersRowsOpenLogin() {
        // There is no logIn here, so setUp's empty Bean and resetState's cleared token leave Mine
        // logged out.
        open();

        assertEquals(LoginSmsActivity.class.getName(), tap(R.id.clFeedback));
        assertEquals(LoginSmsActivity.class.getName(), tap(R.id.clMessage));
        assertEquals(LoginSmsActivity.class.getName(), tap(R.id.clService));
        assertEquals(LoginSmsActivity.class.getName(), tap(R.id.clUserInfo));
        // Settings and welfare do not need a user, so they open their own screens even when logged
        // out.
        assertEquals(SetUpActivity.class.getName(), tap(R.id.clSetting));
        assertEquals(WelfareActivity.class.getName(), tap(R.id.clWelfare));
    }
}
