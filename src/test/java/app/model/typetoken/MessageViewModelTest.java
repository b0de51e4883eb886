package app.model.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorbelio.seelm.mvvm.model.bean.message.InteractMessage;
import com.dorbelio.seelm.mvvm.model.bean.message.MessageList;
import com.dorbelio.seelm.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

import app.api.CommentRepositoryImpl;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.net.api.MessageListCallback;
import app.net.api.ScrollCallback;
import app.ui.ViewModelLookupKt;
import stubs.api.ApiStandIn;

/**
 * J80 against the stand-in: a reply to the user's comment and a like of it come in as interaction
 * messages, unread, and marking one read takes it off the unread count. The interactions tab that
 * opens the comment (InteractMessageFragment, MessageInteractAdapter) waits for
 * ComicCommentDetailsActivity, so MessageViewModel is driven here as that tab drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageViewModelTest {
    private static ApiStandIn api;

    /** Plays the interactions tab's part: it keeps the answers. */
    public static class MessagesHost extends FragmentActivity implements MessageListCallback {
        Bean<MessageList<InteractMessage>> interactions;
        Bean<Object> markedRead;

        @Override
        public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
            interactions = bean;
        }

        @Override
        public void onMarkedRead(Bean<Object> bean) {
            markedRead = bean;
        }

        @Override
        public void onError(Throwable e) {
            throw new AssertionError(e);
        }

        @Override
        public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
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

    private static String logIn(String mobile, String password) {
        String token = new UserRepositoryImpl().refreshUser(mobile, password).blockingFirst().getData().getToken();
        GlobalState.INSTANCE.setToken(token);
        return token;
    }

    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer.get());
        return answer.get();
    }

    @Test
    public void aReplyToTheUsersCommentComesInUnreadAndIsMarkedRead() throws InterruptedException {
        // The writer answers and likes the reader's comment 1, and answers their own comment 2.
        logIn("13800000002", "secret2");
        CommentRepositoryImpl comments = new CommentRepositoryImpl();
        assertEquals(200, comments.postReply("1", null, null, "So true!").blockingFirst().getCode());
        assertEquals(200, comments.setLike("1", true).blockingFirst().getCode());
        assertEquals(200, comments.postReply("2", null, null, "Thanks all.").blockingFirst().getCode());

        logIn("13800000001", "secret1");
        MessagesHost host = Robolectric.buildActivity(MessagesHost.class).setup().get();
        ScrollCallback messages = ViewModelLookupKt.getViewModel(host, MessageViewModel.class);
        messages.onScroll(1, 30);
        MessageList<InteractMessage> list = await(() -> host.interactions).getData();
        assertEquals(2, list.getUnread());
        assertEquals(2, list.getList().size());
        InteractMessage like = list.getList().get(0), reply = list.getList().get(1);
        assertEquals("liked your comment", like.getTitle());
        assertEquals("replied to your comment", reply.getTitle());
        assertEquals("So true!", reply.getContent());
        assertEquals("1", reply.getCommentId());
        assertEquals("reader0002", reply.getFromName());
        assertEquals(0, reply.isRead());

        messages.onTextChanged(reply.getId());
        assertEquals(200, await(() -> host.markedRead).getCode());
        host.interactions = null;
        messages.onScroll(1, 30);
        list = await(() -> host.interactions).getData();
        assertEquals(1, list.getUnread());
        assertEquals(1, list.getList().get(1).isRead());
    }
}
