/*
 * Runs the app's start and main screens the way the launcher and a user reach them. Each started
 * intent is pulled from Robolectric and built into a real activity by open, and every controller
 * is kept so teardown can pause, stop and destroy it. GlobalState is static, so freshStart resets
 * the pending URL and user ID, and the ad service's binder is wired in before any screen binds to
 * it. Tab changes reach the test as EventBus events with index 100. Helpers cover a later start
 * (agreedBefore, openMain), reading a launcher shortcut from XML and signing in a fresh user.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.service.AdService;
import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoMaster;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.TestSupport;
import app.api.MyTaskRepository;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.common.db.MigrationHelper;
import app.fragment.ActivityRouter;
import app.fragment.CacheStore;
import app.holder.IndexedValue;
import app.home.category.HomeFragment;
import app.home.category.MineFragment;
import app.home.category.ShelfCollectionFragment;
import app.home.category.ShelfFragment;
import app.home.category.WelfareFragment;

/**
 * The app's start and main shell, each reached from the launcher as a user
 * reaches it: the privacy consent, the splash, a launcher shortcut, the four tabs and the welfare
 * dot, the exit dialog, the new-version prompt, the open-book way from the shelf into the reader,
 * and the remote config.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends TestSupport {
    /**
     * Namespace for the android: attributes, used to read shortcutId from the shortcuts XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Static, so each signIn in the run uses a new number: "13600000000", then "13600000001".
     */
    private static int users;
    private Application app;
    /**
     * Every activity built through open, torn down after each test so none outlives it.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Values of the index-100 events, expected to be tab positions in the order they were shown.
     */
    private final List<Object> tabEvents = new ArrayList<>();

    @Before
    public void freshStart() {
        // GlobalState is static across tests, so leftovers from a shortcut or sign-in are reset
        // first.
        GlobalState.INSTANCE.setPendingUrl("");
        GlobalState.INSTANCE.setUserId("");
        app = RuntimeEnvironment.getApplication();
        // Robolectric runs no service: the main screen gets the ad service's binder as Android gives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdService.class),
                Robolectric.buildService(AdService.class).create().get().onBind(new Intent()));
        EventBus.getDefault().register(this);
    }

    @After
    public void closeScreens() {
        EventBus.getDefault().unregister(this);
        // Each screen is pushed through pause, stop and destroy so its lifecycle ends before the
        // next test starts.
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Puts the released version back to 57, the value the config test expects, in case the
        // update test raised it to 58.
        api.releaseVersion(57, "6.7.0", "", "");
    }

    @Subscribe
    public void onEvent(IndexedValue<Object> event) {
        // Only index 100 is kept; other events, such as the 111 this class posts itself, are
        // ignored.
        if (event.index == 100) {
            tabEvents.add(event.value);
        }
    }

    @Test
    public void agreeingToThePrivacyTermsLeadsThroughTheSplashToTheTabs() throws Exception {
        // A first start: nothing is stored yet, so the launcher shows the consent dialog.
        Activity launcher = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("欢迎使用Seelm", ((TextView) consent.findViewById(R.id.tvTitle)).getText().toString());

        // The button with id tvPay accepts the terms on the consent dialog.
        consent.findViewById(R.id.tvPay).performClick();

        // Agreeing stores a first-start time above zero and a default brightness of 127, then
        // finishes the launcher.
        assertTrue(app.getSharedPreferences("first start-up", 0).getLong("first start-up", 0) > 0);
        assertEquals(127, app.getSharedPreferences("brightness", 0).getInt("brightness", 0));
        assertTrue(launcher.isFinishing());
        // The splash starts the main screen and finishes itself; the main screen opens on the home
        // tab.
        Activity splash = openNext();
        assertTrue(splash instanceof SplashRotationActivity);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) openNext();
        assertTrue(main.fragmentSwitcher.currentFragment instanceof HomeFragment);
    }

    @Test
    public void decliningShowsTheExitDialogWhichLeadsBackToTheTerms() throws Exception {
        launch();
        // tvCancel declines the terms; an exit dialog takes the place of the consent dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();

        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog has no tvCancel view, which is how it is told apart from the consent
        // dialog.
        assertNull(exit.findViewById(R.id.tvCancel));
        assertTrue(exit.isShowing());
        // Its tvPay button goes back to the terms: the exit dialog closes and a consent dialog
        // shows again, with nothing stored and no screen started.
        exit.findViewById(R.id.tvPay).performClick();

        assertFalse(exit.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertEquals(0, app.getSharedPreferences("first start-up", 0).getLong("first start-up", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // A later start skips the terms, and keeps the newest 200 rows of reading history.
    @Test
    public void aSecondStartSkipsTheTerms() throws Exception {
        agreedBefore();
        // This start's own database file, whatever session an earlier test left behind.
        DtoComicHistoryDao history = new DaoMaster(new MigrationHelper(app, "qhmh.db").getWritableDb()).newSession(IdentityScopeType.None).getDtoComicHistoryDao();
        // 201 rows timed 1000 to 1200; the start must drop one, and c0, with the oldest time, is
        // the one expected to go.
        for (int i = 0; i < 201; i++) {
            history.insert(
                    new DtoComicHistory("c" + i, "Comic", "", "", "1", "Chapter 1", 0, 1, 1000L + i));
        }
        Activity launcher = launch();

        // No consent dialog this time; the launcher goes straight to the splash.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(launcher.isFinishing());
        assertTrue(openNext() instanceof SplashRotationActivity);
        assertEquals(200, history.count());
        assertNull(history.load("c0"));
    }

    @Test
    public void theSpecialOfferShortcutOpensTheOfferOverTheTabs() throws Exception {
        agreedBefore();
        // The shortcut intent opens the launcher; the screen after it gets window focus by hand,
        // and the third screen opened is the main one.
        open(shortcut("special_event"));
        openNext().onWindowFocusChanged(true);
        openNext();
        MainActivity main = (MainActivity) openNext();

        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(SpecialEventActivity.class.getName(), offer.getComponent().getClassName());
        // Once the main screen is up it starts the offer with the shortcut extra "2" and clears
        // the pending URL, while staying open itself.
        assertEquals("2", offer.getStringExtra("shortcut"));
        assertEquals("", GlobalState.pendingUrl);
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentAndTheWelfareDotFollowsTheTasks() throws Exception {
        signIn();
        // The number the user signed up with finished task 20, and its gold is taken.
        new MyTaskRepository().fetchCount("20", "0").blockingFirst();
        MainActivity main = openMain();
        ViewGroup tabs = main.findViewById(R.id.navigationBar);
        Class<?>[] fragments = {HomeFragment.class, ShelfFragment.class, WelfareFragment.class, MineFragment.class};
        // Tabs are visited in the order 1, 2, 3, 0, so the return to home is checked too. With
        // home shown first at start, the events must read 0, 1, 2, 3, 0.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            // The main looper is idled so the fragment switch commits before the current fragment
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(main.fragmentSwitcher.currentFragment));
            assertTrue(main.fragmentSwitcher.currentFragment.isVisible());
        }
        assertEquals(List.of(0, 1, 2, 3, 0), tabEvents);

        // The welfare tab, at position 2, holds the dot.
        View dot = tabs.getChildAt(2).findViewById(R.id.tabDot);
        WelfareFragment welfare = (WelfareFragment) main.fragmentSwitcher.fragments.get(2);
        // The test waits until the welfare page has loaded its content, so the hidden dot reflects
        // the tasks and not a page still loading.
        await(() -> welfare.getMBinding().contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot.getVisibility());
        // The profile is saved: the server counts its task, and its gold waits to be claimed.
        new UserRepositoryImpl().updateUser("MiraLane", 2, "").blockingFirst();
        // 111 is the same event the profile screen posts after a save; it makes the shell check
        // the tasks again.
        EventBus.getDefault().post(new IndexedValue<>(111, null));
        await(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmingTheExitClosesEveryScreen() throws Exception {
        MainActivity main = openMain();
        // A second screen is opened over the main one, so the exit must close both.
        ActivityRouter.start(ServiceActivity.class);
        Activity service = openNext();
        // Back on the main screen brings up the exit dialog.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());

        // System.exit would end the JVM running the tests. This manager turns exit into a
        // SecurityException carrying the status and allows every other permission check, including
        // the one for putting the old manager back.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            exit.findViewById(R.id.confirmButton).performClick();
            // Reached only if the confirm tap returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException e) {
            // The app exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(system);
        }
        // Both screens are already finishing even though exit was stopped, so they were closed
        // before the exit call.
        assertTrue(main.isFinishing());
        assertTrue(service.isFinishing());
        assertFalse(exit.isShowing());
    }

    @Test
    public void aNewerVersionAsksToUpdateAndTheButtonOpensTheDownloadLink() throws Exception {
        // A release of 58 with a title and notes; the start must show a prompt for it.
        api.releaseVersion(58, "6.8.0", "Version 6.8.0", "Pages load faster.");
        openMain();
        // The prompt appears only after the version check returns, so the test polls for a dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Version 6.8.0", ((TextView) prompt.findViewById(R.id.titleView)).getText().toString());

        // The footer button copies the download link to the clipboard, shows a toast and starts an
        // ACTION_VIEW intent on the same link.
        prompt.findViewById(R.id.footerView).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://at.umtrack.com/H1rauC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://at.umtrack.com/H1rauC", download.getDataString());
        // The caption view closes the prompt without any further step.
        prompt.findViewById(R.id.captionView).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aFollowedComicOnTheShelfOpensTheReaderThroughTheOpenBook() throws Exception {
        String mobile = signIn();
        // Comic "1" is followed for the new user, so the shelf's collection has exactly one row.
        api.follow(mobile, "1");
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The collection page is a child fragment of the shelf, reached through collection below.
        ShelfCollectionFragment collection = collection(main);
        await(() -> collection.adapter.getItemCount() == 1);
        // A second idle lets the RecyclerView lay out its row, so the view holder at position 0
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        collection.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the open-book animation first; the reader is not started while it runs.
        assertTrue(main.getBinding().bookView.animating);
        assertNull(shadowOf(app).getNextStartedActivity());
        // 700 ms of looper time is enough for the animation to end, after which the reader opens
        // comic "1" with the "fade" extra and the book is marked opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra("comicId"));
        assertTrue(reader.getBooleanExtra("fade", false));
        assertTrue(main.getBinding().bookView.opened);
    }

    @Test
    public void theConfigIsCachedAndTheNextStartReadsIt() throws Exception {
        openMain();
        // The test waits until the config from the first start is cached under "config".
        await(() -> CacheStore.get(app, "config", new TypeToken<Config>() {
        }) != null);

        // Cleared, so the values checked after the next launch can only come from the cache.
        GlobalState.config = new Config();
        launch();
        assertEquals(57, GlobalState.config.getVersion().getVersionCode());
        assertEquals("1000000001", GlobalState.config.getServiceQQ());
    }

    /** Starts the manifest's launcher activity, whose window then gets the focus. */
    private Activity launch() throws Exception {
        // Uses the package's launch intent, the same one the home screen would send.
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage("com.dorbelio.seelm"));
        launcher.onWindowFocusChanged(true);
        return launcher;
    }

    /** A later start: the terms were agreed to before; the launcher leads through the splash. */
    private MainActivity openMain() throws Exception {
        // The launcher leads to the splash, which leads to the main screen, so the second screen
        // opened is the main one.
        agreedBefore();
        launch();
        openNext();
        return (MainActivity) openNext();
    }

    private void agreedBefore() {
        // Writes the same key the consent button writes, so the launcher treats the terms as
        // agreed and skips the dialog.
        app.getSharedPreferences("first start-up", 0).edit().putLong("first start-up", 1_767_000_000_000L).commit();
    }

    private Activity openNext() throws Exception {
        // If nothing was started, the null intent makes open fail with a NullPointerException.
        return open(shadowOf(app).getNextStartedActivity());
    }

    private Activity open(Intent intent) throws Exception {
        // The screen's class comes from the intent's component, so any activity the app starts can
        // be built.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume; the controller is recorded for teardown, and the
        // looper is idled so work the screen posted runs before it is returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The intent of a launcher shortcut, read from the shortcuts file as the launcher reads it. */
    private Intent shortcut(String id) throws Exception {
        // Walks the shortcuts XML, remembering the id of the latest shortcut tag. The first intent
        // tag inside the one with the wanted id is parsed as Android parses it. No match throws
        // IllegalArgumentException.
        XmlResourceParser xml = app.getResources().getXml(R.xml.shortcuts);
        String current = null;
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG && xml.getName().equals("shortcut")) {
                current = xml.getAttributeValue(ANDROID, "shortcutId");
            } else if (event == XmlPullParser.START_TAG && xml.getName().equals("intent") && id.equals(current)) {
                return Intent.parseIntent(app.getResources(), xml, xml);
            }
        }
        throw new IllegalArgumentException(id);
    }

    /** A new user logs in with an SMS code, kept as the login screen keeps it. */
    private String signIn() {
        String mobile = "1360000000" + users++;
        logIn(mobile);
        // The user ID is stored the way the login screen stores it, so screens that read it see
        // this user.
        GlobalState.INSTANCE.setUserId(GlobalState.userInfo.getId());
        return mobile;
    }

    private static ShelfCollectionFragment collection(MainActivity main) {
        // Expects the shelf tab to be current; it fails with an AssertionError if no collection
        // page is among its children.
        ShelfFragment shelf = (ShelfFragment) main.fragmentSwitcher.currentFragment;
        for (androidx.fragment.app.Fragment fragment : shelf.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ShelfCollectionFragment) {
                return (ShelfCollectionFragment) fragment;
            }
        }
        throw new AssertionError("no collection page");
    }
}
