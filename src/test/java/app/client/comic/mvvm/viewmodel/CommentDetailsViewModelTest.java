package app.client.comic.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.comment.CommentDetails;
import com.dorbelio.seelm.mvvm.model.bean.comment.Reply;
import com.dorbelio.seelm.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.CommentCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * A comment's details screen: the comment with its comic (J65), and replies posted to it or to
 * another reply, which then appear in its replies (J66).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsViewModelTest {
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
    public void detailsShowTheCommentAndItsComic() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ViewModelLookupKt.getViewModel(screen, CommentDetailsViewModel.class).loadDetails("2");
        Bean<CommentDetails> details = await(screen, 1).details;
        assertEquals("The second chapter is the best.", details.getData().getComment().getContent());
        assertEquals("Cloud Court", details.getData().getBook().getTitle());
    }

    @Test
    public void postedRepliesAppearInTheReplies() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        CommentDetailsViewModel comments = ViewModelLookupKt.getViewModel(screen, CommentDetailsViewModel.class);
        logIn("13800000001", "secret1");
        comments.postReply("1", null, "Me too.");
        assertEquals(200, await(screen, 1).posted.getCode());
        logIn("13800000002", "secret2");
        comments.loadReplies("1", null, 1, 20);
        Reply first = await(screen, 2).replies.getData().getList().get(0);
        comments.postReply("1", first.getId(), "Agreed.");
        await(screen, 3);

        comments.loadReplies("1", null, 1, 20);
        List<Reply> replies = await(screen, 4).replies.getData().getList();
        assertEquals(2, replies.size());
        assertEquals("Me too.", replies.get(0).getContent());
        assertEquals("", replies.get(0).getToId());
        assertEquals("Agreed.", replies.get(1).getContent());
        assertEquals(first.getFromName(), replies.get(1).getToName());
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

    /** The view the view model answers, as the comment details screen does. */
    public static class Screen extends FragmentActivity implements CommentCallback {
        int answers;
        Bean<CommentDetails> details;
        Bean<ReplyList> replies;
        Bean<Object> posted;

        @Override
        public void onCommentDetails(Bean<CommentDetails> result) {
            details = result;
            answers++;
        }

        @Override
        public void onReplies(Bean<ReplyList> result) {
            replies = result;
            answers++;
        }

        @Override
        public void onPosted(Bean<Object> result) {
            posted = result;
            answers++;
        }

        @Override
        public void onSuccess(Bean<Object> result) {
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onDeleted(Bean<Object> result) {
        }
    }
}
