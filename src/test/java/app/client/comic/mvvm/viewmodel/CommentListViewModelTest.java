package app.client.comic.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.CommentRepositoryImpl;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.CommentListCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * A comic's comment list, and liking a comment as its like button does (J64): a like counts once
 * per user, and taking it back removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListViewModelTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void start() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        api.stop();
    }

    @Test
    public void aLikeCountsOncePerUserAndUnlikingRemovesIt() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        CommentListViewModel comments = ViewModelLookupKt.getViewModel(screen, CommentListViewModel.class);
        // "Waiting for more." has 3 likes and is the newest (type 1).
        logIn("13800000001", "secret1");
        like(true);
        like(true);
        logIn("13800000002", "secret2");
        like(true);
        comments.loadComments("1", 1, 10, 1);
        CommentList newest = await(screen, 1).comments.getData().get(0);
        assertEquals(5, newest.getLikeCount());
        assertEquals(1, newest.getComment().isLike());

        like(false);
        comments.loadComments("1", 1, 10, 1);
        List<CommentList> list = await(screen, 2).comments.getData();
        assertEquals(4, list.get(0).getLikeCount());
        assertEquals(0, list.get(0).getComment().isLike());
        assertEquals(3, list.size());
    }

    private static void like(boolean isLike) {
        assertEquals(200, new CommentRepositoryImpl().setLike("3", isLike).blockingFirst().getCode());
    }

    private static void logIn(String mobile, String password) {
        GlobalState.INSTANCE.setToken(new UserRepositoryImpl().refreshUser(mobile, password).blockingFirst().getData().getToken());
    }

    private static Screen await(Screen screen, int answers) throws InterruptedException {
        for (int i = 0; i < 500 && screen.answers < answers; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(answers, screen.answers);
        return screen;
    }

    /** The view the view model answers, as the comic details screen does. */
    public static class Screen extends FragmentActivity implements CommentListCallback {
        int answers;
        Bean<List<CommentList>> comments;

        @Override
        public void onCommentsLoaded(Bean<List<CommentList>> bean) {
            comments = bean;
            answers++;
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onPosted(Bean<Object> bean) {
        }

        @Override
        public void onDeleted(Bean<Object> bean) {
        }
    }
}
