package app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.api.AboutRepository;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ThrottleState;
import app.pay.bridge.ToastUtil;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.api.ApiStandIn;

/**
 * Test support for the tests against the API stand-in: a stand-in for each test class, the static
 * state each test starts from (with the stand-in's config, as the main screen loads it), the SMS
 * log-in, waiting for the answers posted to the main looper, and tapping a list's rows or a banner.
 */
public abstract class TestSupport {
    /**
     * One server for each test class. It is started before the class's first test and stopped
     * after its last.
     */
    protected static ApiStandIn api;

    /** Before the application is made, so the app's base-URL setting points at the stand-in. */
    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
        // Requests run on the caller's thread, so no answer of a finished test reaches a later one.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @AfterClass
    public static void stopApi() throws Exception {
        // Reset first, so the trampoline IO handler does not outlive this class, then stop the
        // server.
        RxJavaPlugins.reset();
        api.stop();
    }

    /** No screens open, no toast, no recent click, nobody logged in, the stand-in's config. */
    @Before
    public void resetState() {
        // Every static below would otherwise carry one test's screens, toast, click time or login
        // into the next.
        ActivityRouter.activities.clear();
        ToastUtil.toast = null;
        ThrottleState.lastClickTime = 0;
        GlobalState.INSTANCE.setToken("");
        GlobalState.userInfo = null;
        // Fetched after the token and user are cleared, so no earlier test's login is in force.
        // The trampoline makes blockingFirst run it on this thread.
        GlobalState.config = new AboutRepository().fetchConfig().blockingFirst().getData();
    }

    /** Stops the timers the test's screens started (the reader's ad ticks), so none fires into the next test. */
    @After
    public void stopTimers() {
        // shutdown stops the standard Rx pools and drops their pending delayed tasks; start brings
        // them back for the next test.
        Schedulers.shutdown();
        Schedulers.start();
    }

    /** Logs the number in with the SMS code the stand-in sends (a new number gets a new account). */
    public static UserRepositoryImpl logIn(String mobile) {
        UserRepositoryImpl users = new UserRepositoryImpl();
        // The code must be requested first, since smsSentTo reads back the code sent by this call.
        users.setSetting(mobile, 4).blockingFirst();
        signIn(users.fetchUserByToken(mobile, api.smsSentTo(mobile)).blockingFirst());
        return users;
    }

    /** Logs a seeded user in with the password. */
    public static void logIn(String mobile, String password) {
        signIn(new UserRepositoryImpl().refreshUser(mobile, password).blockingFirst());
    }

    /** As the login screen leaves things: the token for requests and the user for the screens. */
    private static void signIn(Bean<UserInfo> signedIn) {
        // The token and userInfo are set before setValue, because setValue notifies observers at
        // once and they may read both.
        GlobalState.INSTANCE.setToken(signedIn.getData().getToken());
        GlobalState.userInfo = signedIn.getData();
        GlobalState.userInfoLiveData.setValue(signedIn);
    }

    /** Runs the main looper until answered holds, for at most five seconds. */
    public static void await(BooleanSupplier answered) {
        // Maps true to a non-null value and false to null, so the Supplier form does the waiting.
        await(() -> answered.getAsBoolean() ? answered : null);
    }

    /** Runs the main looper until an answer comes, for at most five seconds, and gives it. */
    public static <T> T await(Supplier<T> answer) {
        T value;
        // 250 rounds of 20 ms make the five seconds. The answer is checked before the first wait,
        // so one that is already there costs no time.
        for (int i = 0; (value = answer.get()) == null && i < 250; i++) {
            LockSupport.parkNanos(20_000_000);
            // Answers posted to the main looper run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails the test here rather than handing null to the caller.
        assertNotNull(value);
        return value;
    }

    /** Lays the list out and taps the row at position. */
    public static void tapRow(RecyclerView list, int position) {
        // Without a measure and layout pass the list binds no view holders and
        // findViewHolderForAdapterPosition gives null. Rows below 4000 px stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the banner's current page. */
    public static void tapBanner(Banner banner) {
        // Assumes the banner keeps its ViewPager as child 0.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the child whose left edge sits at the pager's scroll offset. If
            // none matches, nothing is tapped.
            if (page.getLeft() == pager.getScrollX()) {
                (page instanceof ViewGroup ? ((ViewGroup) page).getChildAt(0) : page).performClick();
                return;
            }
        }
    }

    /** A string resource as the app shows it, through ScrambledStringDecoder. */
    public static String decoded(int id) {
        return ScrambledStringDecoder.decodeWithSalt(RuntimeEnvironment.getApplication().getString(id), "");
    }

    public static String openedComic(Activity from) {
        // Consumes the started intent. It throws when no activity was started, and gives null for
        // any screen other than ComicDetailsActivity.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next.getComponent().getClassName().equals(ComicDetailsActivity.class.getName())
                ? next.getStringExtra("id") : null;
    }
}
