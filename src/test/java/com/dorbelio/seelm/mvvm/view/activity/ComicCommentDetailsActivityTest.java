/*
 * Drives the comment details screen under Robolectric as a logged-in user. It checks that the
 * comment and its comic are shown, that a sent reply is added and its like toggles, that the comic
 * heart follows the comic, and that the comic card opens the comic. Each test gets the screen from
 * open(), which returns only after the header and two adapter items exist, so the RecyclerView
 * rows the tests reach by index have been bound. The follow test reads the comic back through
 * ComicChapterRepository to confirm that the change was stored.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestSupport;
import app.api.ComicChapterRepository;

/** The comment details screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
public class ComicCommentDetailsActivityTest extends TestSupport {
    /**
     * Logs in before the screen is built, so its requests run as that user, then waits for the
     * header and exactly two adapter items, so that getChildAt(0) below is a bound row.
     */
    private static ComicCommentDetailsActivity open() {
        logIn("13800000002", "secret2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicCommentDetailsActivity.class)
                .putExtra("commentId", "2");
        ComicCommentDetailsActivity screen = Robolectric.buildActivity(ComicCommentDetailsActivity.class, intent).setup().get();
        await(() -> screen.header != null && screen.adapter.getItemCount() == 2);
        return screen;
    }

    /** The comment and its comic; a reply sent appears in the replies; a reply's like counts once. */
    @Test
    public void replyAppearsAndItsLikeCountsOnce() throws Exception {
        ComicCommentDetailsActivity screen = open();
        TextView content = screen.getBinding().rv.getChildAt(0).findViewById(R.id.tvContent);
        assertEquals("The second chapter is the best.", content.getText().toString());
        TextView book = screen.getBinding().rv.getChildAt(0).findViewById(R.id.tvBookName);
        assertEquals("Cloud Court", book.getText().toString());

        screen.getBinding().etReply.setText("So true.");
        screen.getBinding().tvSend.performClick();
        // Waits for both the reply list and a second laid-out child, since getChildAt(1) below
        // needs that row to exist and not only the data behind it.
        await(() -> screen.replies.size() == 1 && screen.getBinding().rv.getChildCount() == 2);
        assertEquals("So true.", screen.replies.get(0).getContent());

        screen.getBinding().rv.getChildAt(1).findViewById(R.id.layoutTwo).performClick();
        await(() -> screen.replies.get(0).getLikeCount() == 1);
        TextView count = screen.getBinding().rv.getChildAt(1).findViewById(R.id.tvLikeCount);
        assertEquals("1", count.getText().toString());
        // A second click on the same like area takes the like back, so the count returns to 0
        // instead of reaching 2; that is what "counts once" means here.
        screen.getBinding().rv.getChildAt(1).findViewById(R.id.layoutTwo).performClick();
        await(() -> screen.replies.get(0).getLikeCount() == 0);
    }

    /** The heart on the comment's comic follows the comic, and the card shows it followed. */
    @Test
    public void comicHeartFollowsTheComic() {
        ComicCommentDetailsActivity screen = open();
        screen.getBinding().rv.getChildAt(0).findViewById(R.id.coverImage).performClick();
        await(() -> screen.header.data.getBook().isLike() == 1);
        // Fetches comic "1" again through the repository, so the follow must have been saved, not
        // only shown on the header's book.
        assertEquals(1, new ComicChapterRepository().fetchComic("1").blockingFirst().getData().isFollow());
    }

    /** The comic card opens its own comic, even over another comic's details page. */
    @Test
    public void comicCardOpensItsComicOverAnotherComicsDetails() {
        // Opens comic "2" details first, so the card click must start a new page for comic "1"
        // instead of reusing or closing the one already open; isFinishing checks that the comment
        // screen stays open.
        Robolectric.buildActivity(ComicDetailsActivity.class, new Intent().putExtra("id", "2")).setup();
        ComicCommentDetailsActivity screen = open();
        screen.getBinding().rv.getChildAt(0).findViewById(R.id.cardLayout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertFalse(screen.isFinishing());
    }
}
