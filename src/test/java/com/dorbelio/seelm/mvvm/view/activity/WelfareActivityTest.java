/*
 * Exercises the welfare page, which WelfareActivity shows through a WelfareFragment in
 * R.id.leftLayout, against the server helpers from TestSupport. open() builds the activity and
 * waits until the two task lists hold 4 and 2 rows. tapTask presses a row's status button and
 * names the activity that was started. coins() reads the score from the server through
 * UserRepositoryImpl. Between setUp and tearDown the test is subscribed to the default EventBus
 * and records each IndexedValue index, so the sign-in test can check what was posted.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.melvitix.tools.bean.Bean;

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
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.holder.IndexedValue;
import app.home.category.WelfareFragment;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.binding.HomeDetailBinding;

/**
 * The welfare page (WelfareActivity hosting WelfareFragment) against the stand-in: the task
 * lists show the server's tasks and a task's button opens its screen, or login when logged out;
 * signing in from the page adds the day's gold once.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest extends TestSupport {
    /**
     * Static, so the counter keeps growing across tests and each logIn gets a fresh number:
     * 13700000000, then 13700000001.
     */
    private static int users;
    private final UserRepositoryImpl account = new UserRepositoryImpl();
    private final List<Integer> events = new ArrayList<>();
    private WelfareActivity screen;
    private HomeDetailBinding page;

    @Before
    public void setUp() {
        // Starts each test with an empty user bean, so an earlier test's login is not carried in.
        GlobalState.userInfoLiveData.setValue(new Bean<>());
        // Registration is undone in tearDown; otherwise the bus would keep delivering events to
        // old test instances.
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

    /** Signs in a new user by SMS code. */
    private void logIn() {
        logIn("1370000000" + users++);
    }

    private void open() throws InterruptedException {
        screen = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        WelfareFragment fragment = (WelfareFragment) screen.getSupportFragmentManager().findFragmentById(R.id.leftLayout);
        page = fragment.getBinding();
        // The rows also have to be laid out before row() can find their view holders.
        await(() -> page.recyclerView.getAdapter().getItemCount() == 4 && page.secondRecyclerView.getAdapter().getItemCount() == 2);
    }

    private static View row(RecyclerView list, int position) {
        // Works only for rows already laid out; for any other row findViewHolderForAdapterPosition
        // gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's button and names the screen it started. */
    private String tapTask(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.statusText).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private int coins() {
        // Blocks for the first emission, so the score comes from the server and not from the page.
        return account.fetchUserInfo().blockingFirst().getData().getScore();
    }

    @Test
    public void theTaskListShowsTheServersTasksAndOpensTheirScreens() throws InterruptedException {
        logIn();
        open();
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        assertEquals("Read 3 chapters", ((TextView) row(page.recyclerView, 0).findViewById(R.id.titleText)).getText().toString());
        assertEquals("+20", ((TextView) row(page.recyclerView, 0).findViewById(R.id.priceText)).getText().toString());

        // In the first list, task 0 opens the category screen and task 1 opens the wallet.
        assertEquals(CategoryActivity.class.getName(), tapTask(page.recyclerView, 0));
        assertEquals(WalletActivity.class.getName(), tapTask(page.recyclerView, 1));
        // The number the user signed up with finishes task 20: its button offers the gold.
        row(page.secondRecyclerView, 0).findViewById(R.id.statusText).performClick();
        assertEquals("x100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRewardSubtitle)).getText().toString());
        assertEquals(SetUpEditActivity.class.getName(), tapTask(page.secondRecyclerView, 1));
    }

    @Test
    public void loggedOutATaskOpensLogin() throws InterruptedException {
        open();
        // Logged out, a task in either list routes to the SMS login screen instead of its own
        // screen.
        assertEquals(LoginSmsActivity.class.getName(), tapTask(page.recyclerView, 1));
        assertEquals(LoginSmsActivity.class.getName(), tapTask(page.secondRecyclerView, 0));
    }

    @Test
    public void signingInAddsTheDaysGoldOnce() throws InterruptedException {
        logIn();
        int before = coins();
        open();
        // Both captions are decoded resources; the button shows sign before the reward and signed
        // after it.
        String signed = ScrambledStringDecoder.decodeWithSalt(screen.getString(R.string.sign_redeem), "");
        String sign = ScrambledStringDecoder.decodeWithSalt(screen.getString(R.string.welfare_recharge), "");
        await(() -> page.priceText.getText().toString().equals(sign));

        page.priceText.performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        String gold = ((TextView) reward.findViewById(R.id.tvRewardSubtitle)).getText().toString();
        // Closing the reward takes it, not doubled.
        reward.findViewById(R.id.ivClose).performClick();
        assertFalse(reward.isShowing());
        await(() -> page.priceText.getText().toString().equals(signed));
        // The sign-in must post an IndexedValue with index 112.
        assertTrue(events.contains(112));
        int after = coins();
        assertEquals(gold, "x" + (after - before));
        assertTrue(after > before);

        // Signed today, the button opens no second reward.
        page.priceText.performClick();
        // The same dialog instance as before means no new reward dialog was opened.
        assertSame(reward, ShadowDialog.getLatestDialog());
        assertEquals(after, coins());
    }
}
