package app.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CommentRepositoryImplTest extends TestSupport {
    /** The page and page size reach the server as page and limit, and the type as type. */
    @Test
    public void commentListAsksForTheGivenPageAndType() {
        // With a page size of 2, page 1 is full and page 2 holds one, so comic 1 has three
        // comments of type 1.
        assertEquals(2, new CommentRepositoryImpl().fetchCommentList("1", 1, 2, 1).blockingFirst().getData().size());
        assertEquals(1, new CommentRepositoryImpl().fetchCommentList("1", 2, 2, 1).blockingFirst().getData().size());
    }
}
