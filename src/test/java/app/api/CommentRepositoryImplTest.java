package app.api;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CommentRepositoryImplTest {
    private static ApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        api = ApiStandIn.start();
    }

    @AfterClass
    public static void stopApi() throws Exception {
        api.stop();
    }

    /** The page and page size reach the server as page and limit, and the type as type. */
    @Test
    public void commentListAsksForTheGivenPageAndType() {
        assertEquals(2, new CommentRepositoryImpl().fetchCommentList("1", 1, 2, 1).blockingFirst().getData().size());
        assertEquals(1, new CommentRepositoryImpl().fetchCommentList("1", 2, 2, 1).blockingFirst().getData().size());
    }
}
