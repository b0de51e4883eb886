package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.core.viewmodel.PageViewModel;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.Comic;
import com.dorbelio.seelm.mvvm.model.bean.Page;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.fragment.ActivityRouter;
import app.net.api.PageCallback;
import app.net.api.PageDetailCallback;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.ShelfCollectionAdapter;
import app.ui.model.BitmapPayload;
import stubs.api.ApiStandIn;

/**
 * The shelf's followed comics against the stand-in, joined as ShelfCollectionFragment joins them
 * (the fragment waits for the widgets, ComicGridAdapter and AdNavigator): PageViewModel loads them
 * into ShelfCollectionAdapter, a tap opens the comic at its history's chapter, and in edit mode
 * taps check comics that the view model then unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfCollectionTest {
    private static ApiStandIn api;
    private static int users;
    private String mobile;
    private ShelfHost shelf;
    private final List<BitmapPayload> opened = new ArrayList<>();

    /** Stands where ShelfCollectionFragment stands: the view model's view and the list's owner. */
    public static class ShelfHost extends FragmentActivity implements PageDetailCallback {
        PageCallback viewModel;
        ShelfCollectionAdapter adapter;
        RecyclerView list;
        Bean<String> unfollowed;
        int pages;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list = new RecyclerView(this);
            list.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new ShelfCollectionAdapter(this);
            list.setAdapter(adapter);
            setContentView(list);
            viewModel = ViewModelLookupKt.getViewModel(this, PageViewModel.class);
        }

        @Override
        public void onPage(Bean<Page> bean) {
            adapter.replaceAll(bean.getData().getList());
            pages++;
        }

        @Override
        public void onPageText(Bean<String> bean) {
            unfollowed = bean;
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    /** Each test signs in a new user by SMS code, who follows comics 1 and 3. */
    @Before
    public void signIn() {
        ActivityRouter.activities.clear();
        mobile = "1370000000" + users++;
        UserRepositoryImpl account = new UserRepositoryImpl();
        account.setSetting(mobile, 4).blockingFirst();
        UserInfo user = account.fetchUserByToken(mobile, api.smsSentTo(mobile)).blockingFirst().getData();
        GlobalState.INSTANCE.setToken(user.getToken());
        GlobalState.INSTANCE.setUserId(user.getId());
        api.follow(mobile, "1", "3");
        shelf = Robolectric.buildActivity(ShelfHost.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOpenBook(BitmapPayload payload) {
        opened.add(payload);
    }

    @Test
    public void followedComicsAreListed() {
        loadFirstPage();
        assertEquals(2, shelf.adapter.getItemCount());
        assertEquals("Cloud Court", shelf.adapter.items.get(0).getTitle());
        assertEquals("Paper Garden", shelf.adapter.items.get(1).getTitle());
        assertEquals(2, shelf.adapter.checkedStates.size());
    }

    /** The uid of a history row is the user's id; another user's row of the same comic is not theirs. */
    @Test
    public void tappingAComicOpensItAtItsHistoryChapter() {
        DaoSessionHolder.daoSession = null;
        App.init(shelf);
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory("3", "Paper Garden",
                "", GlobalState.userId, "302", "Chapter 2", 0, 3, 1_767_000_000_000L));
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory("1", "Cloud Court",
                "", "another-user", "104", "Chapter 4", 0, 5, 1_767_000_000_000L));
        loadFirstPage();

        card(1).performClick();
        card(0).performClick();

        assertEquals(2, opened.size());
        assertEquals("3", opened.get(0).bundle.getString("comicId"));
        assertEquals("302", opened.get(0).bundle.getString("chapterId"));
        assertEquals("1", opened.get(1).bundle.getString("comicId"));
        assertFalse(opened.get(1).bundle.containsKey("chapterId"));
    }

    @Test
    public void editModeUnfollowsTheCheckedComics() {
        loadFirstPage();
        shelf.adapter.editMode = true;
        card(0).performClick();
        assertTrue(opened.isEmpty());
        assertEquals(true, shelf.adapter.checkedStates.get(0));
        assertEquals(false, shelf.adapter.checkedStates.get(1));

        shelf.viewModel.onPageId(shelf.adapter.items.get(0).getId());
        waitFor(() -> shelf.unfollowed != null);
        assertEquals(200, shelf.unfollowed.getCode());

        shelf.viewModel.loadPage(1, 30);
        waitFor(() -> shelf.pages == 2);
        assertEquals(1, shelf.adapter.getItemCount());
        assertEquals("3", shelf.adapter.items.get(0).getId());
    }

    private void loadFirstPage() {
        shelf.viewModel.loadPage(1, 30);
        waitFor(() -> shelf.pages == 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private android.view.View card(int position) {
        return shelf.list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
