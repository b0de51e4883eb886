/*
 * Tests the settings screen for a user freshly signed in by SMS code on a reinitialised app.
 * Events posted on the default EventBus are recorded by their index, so each test can check which
 * signals a step sent. The cache test seeds one reading-history row and 2,048 bytes of search
 * history, then reads the size back from the title text. Other tests log out, then check the local
 * state, the stored preferences and what the server still accepts. The last one walks About's
 * three links into the web page screen.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.holder.IndexedValue;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ActivityWebViewBinding;
import stubs.api.ApiStandIn;

/**
 * The settings screen: it shows the user and the cache size, clearing the cache empties
 * the reading and search histories, logging out leaves no user, About opens its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest extends TestSupport {
    /**
     * Static, so each new test instance signs in a different number: "13900000400", then
     * "13900000401" and so on.
     */
    private static int users;
    /**
     * Indexes of the IndexedValue events posted while the test runs, in order.
     */
    private final List<Integer> events = new ArrayList<>();
    private UserInfo user;

    /** Each test signs in a new user by SMS code, on a fresh database. */
    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
        logIn("1390000040" + users++);
        // Kept aside because logging out clears GlobalState.userInfo, and the old token is still
        // needed afterwards.
        user = GlobalState.userInfo;
        // Registered here and unregistered in tearDown, since the default EventBus is shared by
        // every test in the run.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IndexedValue<?> event) {
        events.add(event.index);
    }

    private static SharedPreferences searchHistory() {
        // Mode 0 is MODE_PRIVATE; this is the same preferences file the screen counts and clears.
        return RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0);
    }

    /**
     * Parses a title such as "3.5KB" into 3.5 by cutting the two-letter unit; the assertion
     * message shows the text when the unit differs.
     */
    private static double kb(SettingsBinding binding) {
        String shown = binding.titleText.getText().toString();
        assertTrue(shown, shown.endsWith("KB"));
        return Double.parseDouble(shown.substring(0, shown.length() - 2));
    }

    @Test
    public void clearingTheCacheEmptiesTheHistories() {
        // One reading-history row, so clearing the cache has something to delete from the
        // database.
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insert(new DtoComicHistory("1", "Tide", "", "", "11", "Ch 1", 0, 3, 1L));
        // 2,048 bytes of search history count as 2 KB of cache.
        searchHistory().edit().putString("search_history", new String(new char[2048]).replace('\0', 'a')).commit();
        SetUpActivity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        SettingsBinding settings = (SettingsBinding) screen.getBinding();
        assertEquals(user.getUsername(), settings.valueText.getText().toString());
        assertEquals("UID:" + user.getIdnumber(), settings.detailText.getText().toString());
        double before = kb(settings);
        // At least 2 KB because the seeded search history alone is 2,048 bytes; other cached data
        // may add to it.
        assertTrue(before >= 2.0);

        screen.findViewById(R.id.clClearCache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertEquals(0, DaoSessionHolder.daoSession.getDtoComicHistoryDao().count());
        assertNull(searchHistory().getString("search_history", null));
        // Clearing posts an event with index 113 besides emptying both stores.
        assertTrue(events.contains(113));
        // The shown size drops by exactly the 2 KB of search history, within 0.001; for example
        // 2.75 KB becomes 0.75 KB.
        assertEquals(before - 2.0, kb(settings), 0.001);
    }

    @Test
    public void logOutLeavesNoUser() throws Exception {
        SetUpActivity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        screen.findViewById(R.id.tvLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        // Logout completes asynchronously, so the test waits until the screen finishes before
        // reading the global state.
        await(screen::isFinishing);

        // After logout the token is an empty string, not null, and the user LiveData still holds a
        // value whose data is null.
        assertEquals("", GlobalState.token);
        assertNull(GlobalState.userInfo);
        assertNull(GlobalState.userInfoLiveData.getValue().getData());
        assertTrue(screen.getSharedPreferences("userInfo", 0).getAll().isEmpty());
        assertTrue(events.contains(107));
        // The old token no longer reaches the user on the server.
        GlobalState.INSTANCE.setToken(user.getToken());
        // A profile fetch with the old token must come back with the not-logged-in code.
        assertEquals(ApiStandIn.NOT_LOGGED_IN, new UserRepositoryImpl().fetchUserInfo().blockingFirst().getCode());
    }

    @Test
    public void aboutOpensItsPages() {
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        settings.findViewById(R.id.clAbout).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();

        // Both arrays are paired by index: each link must start WebViewActivity with the URL at
        // the same position.
        int[] links = {R.id.tvRechargeAgreement, R.id.tvUserAgreement, R.id.tvUserPrivacy};
        String[] urls = {GlobalState.rechargeAgreementUrl, GlobalState.userAgreementUrl, GlobalState.privacyPolicyUrl};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        // The web screen is built from a hand-made intent with the "title" and "url" extras that
        // the About links send, here for the privacy policy.
        Intent privacy = new Intent(about, WebViewActivity.class).putExtra("title", "").putExtra("url", urls[2]);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        // The page counts as shown once the WebView's last loaded URL equals the one passed in the
        // extra.
        assertEquals(urls[2], shadowOf(((ActivityWebViewBinding) web.getBinding()).webView).getLastLoadedUrl());
    }
}
