package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.model.bean.Task;
import com.google.gson.reflect.TypeToken;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.List;

import app.TestSupport;
import app.api.ComicChapterRepository;
import app.api.CommentRepositoryImpl;
import app.api.MyTaskRepository;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.fragment.CacheSerializer;
import app.fragment.CacheStore;
import app.home.category.WelfareFragment;
import app.pay.bridge.ScrambledStringDecoder;
import app.ui.listener.BrightnessSeekListener;
import app.ui.listener.ChapterNavigationListener;
import app.ui.listener.ComicReadGestureListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubs.api.ApiStandIn;

/**
 * The reader against the stand-in, started by its intent as details, the shelf and the banners
 * start it.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicReadActivityV2Test extends TestSupport {
    @Before
    public void start() {
        // openFromDetails sets the global chapter list. Resetting it before each test keeps a
        // reader from reusing a previous test's list.
        GlobalState.chapterList = null;
        // Each test starts with an empty user, and the tests that need one log in afterwards.
        GlobalState.userInfoLiveData.setValue(new Bean<>());
        App.init(RuntimeEnvironment.getApplication());
    }

    /** The comic and its chapters are loaded, the chapter's pages shown, the history written. */
    @Test
    public void freeChapterShowsItsPagesAndIsSavedToHistory() {
        ComicReadActivityV2 reader = open("2", "201");
        // Its three pages, then the ad page that the config's ads add for a reader who is not VIP.
        assertEquals(4, await(() -> reader.getContentAdapter() != null && reader.getContentAdapter().getItemCount() > 0 ? reader.getContentAdapter() : null).getItemCount());
        // The fourth item, after the three pages, is the ad page, type 1.
        assertEquals(1, ((ChapterDetails.Content) reader.getContentAdapter().items.get(3)).getType());
        List<DtoComicHistory> rows = DaoSessionHolder.daoSession.getDtoComicHistoryDao().loadAll();
        // Opening the chapter writes its history row, and this assumes it is the only row.
        assertEquals("201", rows.get(0).getChapterId());
        // Progress counts only the chapter's three pages, not the ad page.
        assertEquals("1/3", reader.getBinding().tvProgress.getText().toString());
    }

    /** The guide covers the first read only; a tap puts it away for good. */
    @Test
    public void guideShowsOnTheFirstReadOnly() {
        ComicReadActivityV2 reader = open("2", "201");
        assertEquals(View.VISIBLE, reader.getBinding().ivMask.getVisibility());
        reader.getBinding().ivMask.performClick();
        assertEquals(View.GONE, reader.getBinding().ivMask.getVisibility());
        // A second open of the same chapter keeps the guide hidden, so the dismissal outlives the
        // activity.
        assertEquals(View.GONE, open("2", "201").getBinding().ivMask.getVisibility());
    }

    /** A new user who logs in while reading is greeted when the reader comes back. */
    @Test
    public void aNewUserIsGreetedBackInTheReader() {
        // The test keeps the controller, not the activity, so the reader can be paused and resumed
        // around the login.
        ActivityController<ComicReadActivityV2> reader =
                Robolectric.buildActivity(ComicReadActivityV2.class, intent("2", "201")).setup();
        await(() -> reader.get().getCurrentContent());
        reader.pause();
        LoginSmsVerifyActivity login = LoginSmsVerifyActivityTest.open("13900000041");
        // The code is typed in only after it has been sent to that number.
        await(() -> api.smsSentTo("13900000041"));
        login.getBinding().inputText.setText(api.smsSentTo("13900000041"));
        login.getBinding().titleText.performClick();
        await(login::isFinishing);
        reader.resume();
        // The greeting appears only once the reader is resumed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }

    /** Next loads the next chapter, and the catalog selects it. */
    @Test
    public void nextLoadsTheNextChapter() {
        ComicReadActivityV2 reader = open("2", "201");
        await(() -> reader.getCurrentContent());
        reader.getBinding().ivNext.performClick();
        await(() -> "202".equals(reader.getCurrentContent().getId()) ? reader : null);
        // Catalog position 1 is the second chapter, 202.
        assertEquals(1, reader.chapterManager.getAdapter().selectedPosition);
    }

    /** A chapter tapped in the catalog is opened. */
    @Test
    public void catalogOpensTheTappedChapter() {
        ComicReadActivityV2 reader = open("2", "201");
        await(() -> reader.getCurrentContent());
        reader.getBinding().ivCatalog.performClick();
        RecyclerView rows = reader.chapterManager.binding.listView;
        // Idling the main looper lays out the catalog's rows before child 1 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).performClick();
        await(() -> "202".equals(reader.getCurrentContent().getId()) ? reader : null);
    }

    /** A tap in the middle of the screen hides the controls, and another shows them. */
    @Test
    public void aTapInTheMiddleTogglesTheControls() {
        ComicReadActivityV2 reader = open("2", "201");
        await(() -> reader.getCurrentContent());
        tapMiddle(reader);
        assertFalse(reader.overlayVisible);
        tapMiddle(reader);
        assertTrue(reader.overlayVisible);
    }

    private static void tapMiddle(ComicReadActivityV2 reader) {
        // The tap lands at x 10, halfway down the screen; a 1600-pixel-high display gives y 800.
        float y = reader.getResources().getDisplayMetrics().heightPixels / 2f;
        long now = SystemClock.uptimeMillis();
        reader.getBinding().crrv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The UP event comes 50 ms after DOWN, which keeps the gesture a tap rather than a long
        // press.
        reader.getBinding().crrv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Idling a full second lets any delayed tap handling run before overlayVisible is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The reader's menu turns night mode on. */
    @Test
    public void menuTurnsNightModeOn() {
        ComicReadActivityV2 reader = open("2", "201");
        await(() -> reader.getCurrentContent());
        reader.getBinding().flMenu.performClick();
        // The menu dialog's content is a list, and its row 1 turns on night mode.
        RecyclerView rows = (RecyclerView) reader.getReaderHelper().dialog.contentView;
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).performClick();
        // The preference file and the key are both "night".
        assertTrue(reader.getSharedPreferences("night", 0).getBoolean("night", false));
    }

    /** Brightness and night mode are kept in their preferences. */
    @Test
    public void brightnessAndNightModeAreKept() {
        ComicReadActivityV2 reader = open("2", "201");
        await(() -> reader.chapterManager);
        reader.getBinding().ivNight.performClick();
        reader.getBinding().sbBrightness.setProgress(128);
        // setProgress does not reach onStopTrackingTouch, which stores the brightness, so the test
        // calls the listener directly.
        new BrightnessSeekListener(reader).onStopTrackingTouch(reader.getBinding().sbBrightness);
        assertTrue(reader.getSharedPreferences("night", 0).getBoolean("night", false));
        assertEquals(128, reader.getSharedPreferences("brightness", 0).getInt("brightness", 0));
        // Setting the brightness by hand stores mode 1.
        assertEquals(1, reader.getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0));
    }

    /**
     * Pulling onto a locked chapter, a plain reader buys it from the sheet and it opens; with
     * auto-buy turned on there, the next one is bought without asking.
     */
    @Test
    public void lockedChaptersAreBoughtAsTheyAreReached() {
        // This user logs in with only a number, as a plain reader who must buy locked chapters.
        logIn("13900000042");
        ComicReadActivityV2 reader = open("2", "202");
        await(() -> reader.getCurrentContent());
        // Calling onLoadMore directly does what pulling past the chapter's end does.
        new ChapterNavigationListener(reader).onLoadMore();
        assertTrue(reader.getBuyDialog().isShowing());
        // Auto-buy is switched on before confirming, so the next locked chapter is bought without
        // the sheet.
        reader.getBuyBinding().llAutoBuy.performClick();
        reader.getBuyBinding().btnConfirm.performClick();
        await(() -> !reader.getBuyDialog().isShowing());
        // Two idle seconds let the purchase and the chapter load, posted after the sheet closes,
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> reader.getChapterPositions().containsKey("203"));

        // Scrolled onto it, the reader pulls onto the next.
        reader.updateCurrentPage(reader.getContentAdapter().getItemCount() - 1, false);
        new ChapterNavigationListener(reader).onLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> reader.getChapterPositions().containsKey("204"));
        // Chapter 204 shows no sheet, because auto-buy bought it.
        assertFalse(reader.getBuyDialog().isShowing());
    }

    /** A VIP member reads a locked chapter without buying it. */
    @Test
    public void aMemberReadsALockedChapter() {
        logIn("13800000002", "secret2");
        ComicReadActivityV2 reader = open("2", "203");
        await(() -> reader.getChapterPositions().containsKey("203"));
        // A member never gets a buy sheet; the dialog is not even created.
        assertNull(reader.getBuyDialog());
    }

    /** With too few coins, confirming opens the wallet. */
    @Test
    public void tooFewCoinsOpenTheWallet() {
        logIn("13800000003", "secret3");
        ComicReadActivityV2 reader = open("2", "203");
        // Opening a locked chapter directly brings up the sheet by itself.
        await(() -> reader.getBuyDialog() != null && reader.getBuyDialog().isShowing() ? reader : null);
        reader.getBuyBinding().btnConfirm.performClick();
        Intent wallet = shadowOf(reader).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The wallet is told, under the "form" extra, that the reader page opened it.
        assertEquals("readPage", wallet.getStringExtra("form"));
    }

    /** With no user, a locked chapter leads to login. */
    @Test
    public void noUserIsAskedToLogIn() {
        ComicReadActivityV2 reader = open("2", "202");
        await(() -> reader.getCurrentContent());
        new ChapterNavigationListener(reader).onLoadMore();
        // The login dialog's tvLogin leads to SMS login.
        reader.loginDialog.dialog.findViewById(R.id.tvLogin).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving an unfollowed comic after reading offers to follow it, and following works. */
    @Test
    public void leavingOffersToFollow() {
        logIn("13800000001", "secret1");
        ComicReadActivityV2 reader = open("3", "301");
        await(() -> reader.getCurrentContent());
        long now = SystemClock.uptimeMillis();
        // A 400-pixel scroll is the reading done before leaving.
        new ComicReadGestureListener(reader).onScroll(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 400, 0), 0, 400);
        reader.getBinding().llBack.performClick();
        // Confirming follows the comic, and then the reader finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        await(() -> new ComicChapterRepository().fetchComic("3").blockingFirst().getData().isFollow() == 1 ? reader : null);
        assertTrue(reader.isFinishing());
    }

    /** A comment posted from the reader reaches the server. */
    @Test
    public void commentReachesTheServer() {
        logIn("13800000001", "secret1");
        ComicReadActivityV2 reader = open("1", "101");
        await(() -> reader.getCurrentContent());
        // The server's comments for comic 1 (page 1, 30 per page, type 1) are counted before
        // posting, so the wait below looks for one more.
        int before = new CommentRepositoryImpl().fetchCommentList("1", 1, 30, 1).blockingFirst().getData().size();
        reader.getBinding().etComment.setText("Posted while reading.");
        reader.getBinding().ivSend.performClick();
        await(() -> new CommentRepositoryImpl().fetchCommentList("1", 1, 30, 1).blockingFirst().getData().size() > before ? reader : null);
    }

    /**
     * The reading task that the welfare page listed is reported when reading starts; three
     * chapters read offer task 2's gold on the welfare page.
     */
    @Test
    public void readingTaskIsReported() {
        logIn("13900000043");
        Robolectric.buildActivity(WelfareActivity.class).setup();
        // The welfare page must have cached the task list under "taskList" before reading starts,
        // or there is no listed task to report.
        await(() -> CacheStore.get(RuntimeEnvironment.getApplication(), "taskList", new TypeToken<List<Task.Item>>() {}));
        ComicReadActivityV2 reader = open("1", "101");
        // The first chapter read reports the task, and fetchCount answers 200 once it is in.
        await(() -> new MyTaskRepository().fetchCount("1", "0").blockingFirst().getCode() == 200);
        // Two more chapters make three chapters read.
        for (String next : new String[] {"102", "103"}) {
            reader.getBinding().ivNext.performClick();
            await(() -> next.equals(reader.getCurrentContent().getId()) ? reader : null);
        }
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView tasks = ((WelfareFragment) welfare.getSupportFragmentManager().findFragmentById(R.id.leftLayout)).getBinding().recyclerView;
        // There are four tasks, and the reading task is first. Its status shows the claim text
        // once three chapters are read.
        await(() -> tasks.getAdapter().getItemCount() == 4);
        TextView read = tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.statusText);
        assertEquals(welfare.getString(R.string.task_claim), read.getText().toString());
    }

    /** Reading on past the sixth chapter of a paid comic sends the ad broadcast. */
    @Test
    public void readingPastTheSixthChapterSendsTheAdBroadcast() {
        logIn("13900000044");
        ComicReadActivityV2 reader = openFromDetails("3", "306");
        // An unlock count above zero shows the server's answer has arrived before the next chapter
        // is pulled.
        await(() -> reader.getCurrentContent() != null && reader.getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0) > 0);
        new ChapterNavigationListener(reader).onLoadMore();
        await(() -> reader.getChapterPositions().containsKey("307"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must carry the action "AdAtion", exactly as spelled.
        assertEquals("AdAtion", sent.get(sent.size() - 1).getAction());
    }

    /** With the ads on, the reader's ad banner fades away 11 seconds after the chapter shows. */
    @Test
    public void theAdBannerFadesAfterElevenSeconds() {
        TestScheduler clock = new TestScheduler();
        // With computation time on a TestScheduler, the 11 seconds pass at once. The finally block
        // puts the real scheduler back for the other tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ComicReadActivityV2 reader = open("2", "201");
            await(() -> reader.getCurrentContent());
            // The ad's first refresh comes at once; it starts the 11 seconds.
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // At 10 seconds the banner is still fully shown, and at 11 its alpha is 0.
            assertEquals(1f, reader.getBinding().flAd.getAlpha(), 0f);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0f, reader.getBinding().flAd.getAlpha(), 0f);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** The unlock count the server gave is kept for the unlock sheet. */
    @Test
    public void unlockCountIsTheServers() {
        logIn("13800000001", "secret1");
        ComicReadActivityV2 reader = openFromDetails("2", "201");
        // The test passes once the stored count equals AD_UNLOCKS, the count the server hands out.
        await(() -> reader.getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0) == ApiStandIn.AD_UNLOCKS ? reader : null);
    }

    /** As the details screen opens the reader: with the comic and its chapter list. */
    private ComicReadActivityV2 openFromDetails(String comicId, String chapterId) {
        // The chapter list is put in GlobalState before the reader starts, as the details screen
        // leaves it.
        GlobalState.chapterList = CacheSerializer.fromJson(ScrambledStringDecoder.decodeScrambled(
                new ComicChapterRepository().fetchComicString(comicId).blockingFirst().getData()), new TypeToken<List<ChapterList>>() {});
        Intent intent = intent(comicId, chapterId);
        // The comic goes into the "comic" extra as JSON.
        intent.putExtra("comic", CacheSerializer.toJson(new ComicChapterRepository().fetchComic(comicId).blockingFirst().getData()));
        return Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
    }

    /**
     * This opens the reader without the comic or the chapter list, so it loads both itself.
     */
    private ComicReadActivityV2 open(String comicId, String chapterId) {
        return Robolectric.buildActivity(ComicReadActivityV2.class, intent(comicId, chapterId)).setup().get();
    }

    private static Intent intent(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class);
        intent.putExtra("comicId", comicId);
        intent.putExtra("chapterId", chapterId);
        return intent;
    }
}
