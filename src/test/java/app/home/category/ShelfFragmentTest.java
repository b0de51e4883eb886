/*
 * Signs in a new user for each test, has the server mark comics 1 and 3 as followed, binds the ad
 * service, and starts MainActivity. The shelf is reached by tapping the second navigation-bar
 * entry. show() returns either ShelfFragment itself or the first of its child pages of the asked
 * class. History rows are written straight into DaoSessionHolder's session, which the shelf reads.
 * Dialogs are confirmed through the latest dialog Robolectric tracks. The test object is
 * registered on EventBus only around the card tap, to catch the BitmapPayload posted when a
 * followed comic is opened.
 */
package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.app.service.AdService;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.holder.IndexedValue;
import app.ui.model.BitmapPayload;

/**
 * The shelf screens against the stand-in, reached through MainActivity's Shelf tab: teenager
 * mode hides the shelf until event 124; history comes newest first, resumes in the reader and
 * deletes checked rows; the banner shows the shelf's ad place; a followed comic opens at its history's chapter, and the collection's
 * delete dialog unfollows on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ShelfFragmentTest extends TestSupport {
    /**
     * It is static because JUnit makes a new instance for each test. Each test then gets a new
     * number, "13600000000", then "13600000001" and so on, and so a new account.
     */
    private static int users;
    private MainActivity host;
    /**
     * Set by onOpenBook while the test object is registered on EventBus.
     */
    private BitmapPayload opened;

    /** Each test signs in a new user by SMS code, who follows comics 1 and 3. */
    @Before
    public void signIn() {
        String mobile = "1360000000" + users++;
        logIn(mobile);
        // Copies the signed-in user's id into GlobalState. The history rows below are written with
        // GlobalState.userId, so the shelf counts them as this user's.
        GlobalState.INSTANCE.setUserId(GlobalState.userInfo.getId());
        // The server records this number as following comics 1 and 3, which the collection tab
        // later lists.
        api.follow(mobile, "1", "3");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AdService.class),
                Robolectric.buildService(AdService.class).create().get().onBind(new Intent()));
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.init(host);
    }

    /** Taps the Shelf tab and finds the shelf, or one of its pages, in MainActivity's fragments. */
    private <F extends Fragment> F show(Class<F> type) {
        ((ViewGroup) host.findViewById(R.id.navigationBar)).getChildAt(1).performClick();
        // Runs the fragment work posted by the tab tap, so the shelf and its pages are attached
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shelf : host.getSupportFragmentManager().getFragments()) {
            if (shelf instanceof ShelfFragment) {
                // The shelf itself is checked first, so show(ShelfFragment.class) returns it;
                // otherwise its child pages are searched.
                if (type.isInstance(shelf)) {
                    return type.cast(shelf);
                }
                for (Fragment page : shelf.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        // No match fails the test with the asked class name.
        throw new AssertionError(type.getName());
    }

    /**
     * EventBus calls this on the posting thread by default, so opened is set before the card's
     * performClick returns.
     */
    @Subscribe
    public void onOpenBook(BitmapPayload payload) {
        opened = payload;
    }

    @Test
    public void teenagerModeHidesTheShelfUntilItEnds() {
        // commit() writes synchronously, so the flag is stored before the shelf's view is made.
        host.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit().putBoolean("teenagerStatus", true).commit();
        View root = show(ShelfFragment.class).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTeenager).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llContent).getVisibility());

        // Posting event 124 with false switches the views at once; the test checks them without
        // idling the looper.
        EventBus.getDefault().post(new IndexedValue<>(124, false));
        assertEquals(View.GONE, root.findViewById(R.id.llTeenager).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llContent).getVisibility());
    }

    /** Rows of this user or of no user are listed; another user's row is not. */
    @Test
    public void historyComesNewestFirstResumesAndDeletesCheckedRows() {
        // The update times are 1000, 3000, 2000 and 4000. Once the other user's row is dropped,
        // newest first gives comics 2, 3, 1, which the asserts below expect.
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplaceInTx(
                new DtoComicHistory("1", "Cloud Court", "", GlobalState.userId, "102", "Chapter 2", 0, 5, 1000L),
                new DtoComicHistory("2", "Night Harbor", "", GlobalState.userId, "203", "Chapter 3", 0, 4, 3000L),
                new DtoComicHistory("3", "Paper Garden", "", "", "301", "Chapter 1", 0, 3, 2000L),
                new DtoComicHistory("9", "Other", "", "someone-else", "901", "Chapter 1", 0, 3, 4000L));
        ShelfFragment shelf = show(ShelfFragment.class);
        ShelfHistoryFragment history = null;
        for (Fragment fragment : shelf.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ShelfHistoryFragment) {
                history = (ShelfHistoryFragment) fragment;
            }
        }
        assertEquals(3, history.adapter.getItemCount());
        assertEquals("2", ((DtoComicHistory) history.adapter.items.get(0)).getId());
        assertEquals("3", ((DtoComicHistory) history.adapter.items.get(1)).getId());
        assertEquals("1", ((DtoComicHistory) history.adapter.items.get(2)).getId());

        // Outside edit mode a tap resumes the row's chapter, here 203 for comic 2.
        tap(history, 0);
        Intent read = shadowOf(host).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), read.getComponent().getClassName());
        assertEquals("203", read.getStringExtra("chapterId"));

        // After tv_edit, layoutThree shows and taps check rows instead of opening the reader.
        shelf.getView().findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.getBinding().layoutThree.getVisibility());
        // Positions 0 and 2 hold comics 2 and 1, so deleting them leaves only comic 3 listed.
        tap(history, 0);
        tap(history, 2);
        assertTrue(history.anyChecked);
        history.getBinding().layoutTwo.performClick();
        confirm();
        assertEquals(1, history.adapter.getItemCount());
        // Two rows stay in the database, comic 3 and the other user's comic 9, which the list
        // never showed.
        assertEquals(2, DaoSessionHolder.daoSession.getDtoComicHistoryDao().loadAll().size());
        assertNull(DaoSessionHolder.daoSession.getDtoComicHistoryDao().load("2"));
    }

    @Test
    public void followedComicsOpenAtTheirChapterAndUnfollowFromEditMode() {
        ShelfCollectionFragment collection = show(ShelfCollectionFragment.class);
        // The two cards are comics 1 and 3, followed in signIn.
        await(() -> collection.adapter.getItemCount() == 2);
        // The banner shows ad place "15", whose first ad opens comic 2.
        await(() -> collection.getMBinding().cardOne.getVisibility() == View.VISIBLE);
        tapBanner(collection.getMBinding().banner);
        assertEquals("2", openedComic(host));

        // A history row for comic 3 at chapter 302 is the chapter its card must open at.
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory("3", "Paper Garden",
                "", GlobalState.userId, "302", "Chapter 2", 0, 3, 1000L));
        // Registered only around the tap, so no later post reaches this test object.
        EventBus.getDefault().register(this);
        card(collection, 1).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("3", opened.bundle.getString("comicId"));
        assertEquals("302", opened.bundle.getString("chapterId"));

        // Idling after setEditMode lets the cards rebind for selection before one is tapped.
        collection.setEditMode(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Card 0 is comic 1, since card 1 opened comic 3 above; deleting it leaves comic 3.
        card(collection, 0).performClick();
        assertTrue(collection.hasSelection);
        collection.getMBinding().layoutTwo.performClick();
        confirm();
        await(() -> collection.adapter.getItemCount() == 1);
        assertEquals("3", collection.adapter.items.get(0).getId());
        // refreshData loads the list from the server again, so still seeing one card shows the
        // unfollow reached the server and not only the local list.
        collection.refreshData();
        await(() -> collection.adapter.getItemCount() == 1);
    }

    private static void tap(ShelfHistoryFragment history, int position) {
        // Idling after the click lets work posted by the row finish before the caller checks.
        history.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View card(ShelfCollectionFragment collection, int position) {
        return collection.getMBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Clicks confirm on the most recent dialog, then idles so the deletion it starts has run
        // before the asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
