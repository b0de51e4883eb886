/*
 * Opens ComicDetailsActivity with Robolectric for a comic id against the test API and checks what
 * it shows: name, chapters and related comics, following, the reader intent, comment likes and
 * reply text. Each test starts it through open, which puts the id in the "id" extra. Tests that
 * need a user call logIn first, and checks after a tap wait with await because answers arrive
 * asynchronously. Follow state is checked both on the screen and by fetching the comic again
 * through ComicChapterRepository.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TestSupport;
import app.api.ComicChapterRepository;
import app.api.CommentRepositoryImpl;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.ui.binding.ChapterBinding;

/** The comic details screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComicDetailsActivityTest extends TestSupport {
    @Before
    public void clear() {
        // App is initialised with Robolectric's application before every test, as the screen
        // expects of a running app.
        App.init(RuntimeEnvironment.getApplication());
    }

    /** The comic's name and chapters, and "guess you like". */
    @Test
    public void detailsShowTheComicItsChaptersAndGuessYouLike() throws Exception {
        ComicDetailsActivity screen = open("2");
        // chapterList and likeAdapter are filled by separate requests, so the wait checks both.
        await(() -> screen.chapterList != null && screen.likeAdapter.getItemCount() > 0);
        assertEquals("Night Harbor", screen.getBinding().nameText.getText().toString());
        assertEquals(4, screen.chapterList.size());
        assertEquals(3, screen.likeAdapter.getItemCount());
    }

    /** Following puts the comic on the user's shelf, unfollowing (after confirming) takes it off. */
    @Test
    public void followAndUnfollow() throws Exception {
        logIn("13800000001", "secret1");
        ComicDetailsActivity screen = open("3");
        await(() -> screen.comic != null);
        // actionLayout toggles following; the second tap asks for confirmation first, so the
        // dialog's confirm button must be clicked before isFollow drops back to 0.
        screen.getBinding().actionLayout.performClick();
        await(() -> screen.comic.isFollow() == 1);
        // blockingFirst fetches the comic afresh, showing the server kept the follow, not just the
        // screen.
        assertEquals(1, new ComicChapterRepository().fetchComic("3").blockingFirst().getData().isFollow());
        screen.getBinding().actionLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        await(() -> screen.comic.isFollow() == 0);
        assertEquals(0, new ComicChapterRepository().fetchComic("3").blockingFirst().getData().isFollow());
    }

    /** Without a user the follow button asks to log in. */
    @Test
    public void followWithoutUserAsksToLogIn() throws Exception {
        ComicDetailsActivity screen = open("3");
        await(() -> screen.comic != null);
        screen.getBinding().actionLayout.performClick();
        // With no user, the tap shows loginPopup instead of sending a request, and its confirm
        // starts LoginSmsActivity.
        assertTrue(screen.loginPopup.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Reading hands the reader the chapter list and the chapter last read, or the first one. */
    @Test
    public void readHandsTheRightChapterToTheReader() throws Exception {
        ComicDetailsActivity screen = open("2");
        await(() -> screen.chapterList != null);
        // With no history the button opens the first chapter, 201, passes the comic as a string
        // containing its name, and leaves GlobalState.chapterList set for the reader.
        screen.getBinding().marqueeButton.performClick();
        Intent reader = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("comicId"));
        assertEquals("201", reader.getStringExtra("chapterId"));
        assertTrue(reader.getStringExtra("comic").contains("Night Harbor"));
        assertEquals(4, GlobalState.chapterList.size());

        DtoComicHistory history = new DtoComicHistory();
        history.setId("2");
        // uid is left empty since no user is logged in for this test.
        history.setUid("");
        history.setChapterId("203");
        history.setChapterName("Chapter 3");
        DaoSessionHolder.daoSession.getDtoComicHistoryDao().insertOrReplace(history);
        ComicDetailsActivity again = open("2");
        await(() -> again.chapterList != null);
        // With the stored row the button reads 续看 followed by the chapter name, and the click
        // opens 203 instead of 201.
        assertEquals("续看 Chapter 3", again.getBinding().marqueeButton.getText().toString());
        again.getBinding().marqueeButton.performClick();
        assertEquals("203", shadowOf(again).getNextStartedActivity().getStringExtra("chapterId"));
    }

    /** A comment's like button likes it once, and again takes the like back. */
    @Test
    public void commentLikeCountsOnceAndUnlikeRemovesIt() throws Exception {
        logIn("13800000001", "secret1");
        ComicDetailsActivity screen = open("1");
        await(() -> screen.commentAdapter.getItemCount() == 3);
        // Type 1 lists the newest first: "Waiting for more." with 3 likes.
        assertEquals(3, screen.commentAdapter.items.get(0).getLikeCount());
        View first = screen.getBinding().replyList.getChildAt(0);
        first.findViewById(2131231123).performClick();
        await(() -> screen.commentAdapter.items.get(0).getLikeCount() == 4);
        // isLike reads 1 for a comment the current user liked.
        assertEquals(1, screen.commentAdapter.items.get(0).getComment().isLike());
        // The row is fetched again because the list may rebind its views after the like count
        // changes.
        screen.getBinding().replyList.getChildAt(0).findViewById(2131231123).performClick();
        await(() -> screen.commentAdapter.items.get(0).getLikeCount() == 3);
    }

    /** Under a comment, a direct reply reads "from：text", a reply to a reply names whom it answers. */
    @Test
    public void repliesUnderACommentNameWhomTheyAnswer() throws Exception {
        CommentRepositoryImpl comments = new CommentRepositoryImpl();
        logIn("13800000002", "secret2");
        // The first reply carries no target; the second passes "1" and "10002", which the expected
        // text below renders as an answer to reader0002.
        assertEquals(200, comments.postReply("1", null, null, "So true!").blockingFirst().getCode());
        logIn("13800000001", "secret1");
        assertEquals(200, comments.postReply("1", "1", "10002", "Thanks!").blockingFirst().getCode());
        ComicDetailsActivity screen = open("1");
        await(() -> screen.commentAdapter.getItemCount() == 3);
        // Type 1 lists the newest first, so comment 1 is the last row.
        RecyclerView replies = ChapterBinding.bind(screen.getBinding().replyList.getChildAt(2)).itemList;
        // The separator is a full-width colon, and an answer uses 回复 with an @ name, exactly as
        // asserted character for character.
        assertEquals("reader0002：So true!", ((TextView) replies.getChildAt(0)).getText().toString());
        assertEquals("reader0001回复 @reader0002 ：Thanks!", ((TextView) replies.getChildAt(1)).getText().toString());
    }

    /**
     * The intent names the activity explicitly and carries the comic id under "id", and setup runs
     * the activity through resume.
     */
    private static ComicDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
    }
}
