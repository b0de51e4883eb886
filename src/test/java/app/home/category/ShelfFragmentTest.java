package app.home.category;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.fragment.ActivityRouter;
import app.holder.IndexedValue;
import app.ui.model.BitmapPayload;
import stubs.api.ApiStandIn;

/**
 * The shelf screens (J50-J55) against the stand-in, shown in a plain FragmentActivity: teenager
 * mode hides the shelf until event 124, history comes newest first, resumes in the reader and deletes
 * checked rows, a followed comic opens at its history's chapter, and the
 * collection's delete dialog unfollows on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfFragmentTest {
    static ApiStandIn api; static int n;
    FragmentActivity host;
    BitmapPayload opened;

    @BeforeClass public static void s() throws Exception { api = ApiStandIn.start(); }
    @AfterClass public static void t() throws Exception { api.stop(); }

    @Before public void signIn() {
        ActivityRouter.activities.clear();
        String mobile = "1360000000" + n++;
        UserRepositoryImpl account = new UserRepositoryImpl();
        account.setSetting(mobile, 4).blockingFirst();
        UserInfo user = account.fetchUserByToken(mobile, api.smsSentTo(mobile)).blockingFirst().getData();
        GlobalState.INSTANCE.setToken(user.getToken());
        GlobalState.INSTANCE.setUserId(user.getId());
        GlobalState.userInfo = user;
        api.follow(mobile, "1", "3");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityRouter.activities.add(host);
        DaoSessionHolder.daoSession = null;
        App.init(host);
    }

    <F extends androidx.fragment.app.Fragment> F show(F f) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    @Test public void teenager() {
        host.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus", true).commit();
        ShelfFragment shelf = show(new ShelfFragment());
        View root = shelf.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTeenager).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llContent).getVisibility());
        EventBus.getDefault().post(new IndexedValue<>(124, false));
        assertEquals(View.GONE, root.findViewById(R.id.llTeenager).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llContent).getVisibility());
    }

    @Test public void historyNewestFirstResumeAndDelete() {
        DtoComicHistory a = new DtoComicHistory("1", "Cloud Court", "", GlobalState.userId, "102", "Chapter 2", 0, 5, 1000L);
        DtoComicHistory b = new DtoComicHistory("2", "Night Harbor", "", GlobalState.userId, "203", "Chapter 3", 0, 4, 3000L);
        DtoComicHistory c = new DtoComicHistory("3", "Paper Garden", "", "", "301", "Chapter 1", 0, 3, 2000L);
        DtoComicHistory d = new DtoComicHistory("9", "Other", "", "someone-else", "901", "Chapter 1", 0, 3, 4000L);
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplaceInTx(a, b, c, d);
        ShelfFragment shelf = show(new ShelfFragment());
        ShelfHistoryFragment history = null;
        for (androidx.fragment.app.Fragment f : shelf.getChildFragmentManager().getFragments()) if (f instanceof ShelfHistoryFragment) history = (ShelfHistoryFragment) f;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, history.adapter.getItemCount());
        assertEquals("2", ((DtoComicHistory) history.adapter.items.get(0)).getId());
        assertEquals("3", ((DtoComicHistory) history.adapter.items.get(1)).getId());
        assertEquals("1", ((DtoComicHistory) history.adapter.items.get(2)).getId());
        // resume
        View row0 = history.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row0.performClick();
        Intent read = shadowOf(host).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), read.getComponent().getClassName());
        assertEquals("203", read.getStringExtra("chapterId"));
        // edit + delete rows 0 and 2
        shelf.getView().findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.getBinding().layoutThree.getVisibility());
        history.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history.getBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.anyChecked);
        history.getBinding().layoutTwo.performClick();
        clickConfirm();
        assertEquals(1, history.adapter.getItemCount());
        assertEquals(2, DaoSessionHolder.daoSession.getDtoComicHistoryDao().loadAll().size());
        assertNull(DaoSessionHolder.daoSession.getDtoComicHistoryDao().load("2"));
    }

    void clickConfirm() {
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        View v = dlg.findViewById(R.id.confirmButton);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void collectionListAndUnfollow() {
        ShelfCollectionFragment col = show(new ShelfCollectionFragment());
        waitFor(() -> col.adapter.getItemCount() == 2);
        // continue reading: comic 3 opens at its history's chapter
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory("3", "Paper Garden", "", GlobalState.userId, "302", "Chapter 2", 0, 3, 1000L));
        EventBus.getDefault().register(this);
        col.getMBinding().recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("3", opened.bundle.getString("comicId"));
        assertEquals("302", opened.bundle.getString("chapterId"));
        col.setEditMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        col.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(col.hasSelection);
        col.getMBinding().layoutTwo.performClick();
        clickConfirm();
        waitFor(() -> col.adapter.getItemCount() == 1);
        assertEquals("3", col.adapter.items.get(0).getId());
        col.refreshData();
        waitFor(() -> col.adapter.getItemCount() == 1);
    }

    @Subscribe public void onOpenBook(BitmapPayload payload) { opened = payload; }

    static void waitFor(BooleanSupplier c) {
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); try { Thread.sleep(20);} catch (InterruptedException e) {} }
        assertTrue(c.getAsBoolean());
    }
}
