package app.client.comic.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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

import app.api.ShelfRepository;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.holder.IndexedValue;
import app.net.api.UrlCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * Following a comic puts it on the user's shelf on the server and posts 108; unfollowing takes it
 * off and posts 109 (J61).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowViewModelTest {
    private static ApiStandIn api;
    private final List<IndexedValue<?>> events = new ArrayList<>();

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(IndexedValue<?> event) {
        events.add(event);
    }

    @Test
    public void followPutsTheComicOnTheShelfAndUnfollowTakesItOff() throws Exception {
        GlobalState.INSTANCE.setToken(new UserRepositoryImpl().refreshUser("13800000001", "secret1").blockingFirst().getData().getToken());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UrlCallback follow = ViewModelLookupKt.getViewModel(screen, FollowViewModel.class);

        follow.onSuccess("3");
        awaitEvents(1);
        assertEquals(108, events.get(0).index);
        assertEquals("3", events.get(0).value);
        assertEquals("3", new ShelfRepository().fetchPages(1, 30).blockingFirst().getData().getList().get(0).getId());

        follow.onFailure("3");
        awaitEvents(2);
        assertEquals(109, events.get(1).index);
        assertEquals(0, new ShelfRepository().fetchPages(1, 30).blockingFirst().getData().getList().size());
    }

    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
