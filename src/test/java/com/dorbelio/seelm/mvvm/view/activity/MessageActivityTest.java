/*
 * Sets up messages by logging in as one user and posting a reply and a like on comment 1 through
 * CommentRepositoryImpl. It then logs in as the author of that comment and opens MessageActivity.
 * Each tab title shows its name followed by the unread count in parentheses, read with the tab
 * helper. Clicking the reply row must start the comment details with the comment and reply ids and
 * lower the interaction count by one.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorbelio.seelm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.CommentRepositoryImpl;
import app.ui.binding.SpringRecyclerBinding;

/**
 * Messages through MessageActivity: a reply and a like on the user's comment come in as unread
 * interactions, the two tabs show their unread counts, and tapping the reply marks it read and
 * opens the comment in ComicCommentDetailsActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends TestSupport {
    /**
     * Returns a tab's title text, which the test compares with the tab name from resources plus a
     * count, such as interact + "(2)".
     */
    private static String tab(MessageActivity screen, int position) {
        return screen.getBinding().tabLayout.getTabAt(position).getText().toString();
    }

    @Test
    public void aReplyOpensTheCommentAndIsMarkedRead() throws Exception {
        // The writer answers and likes the reader's comment 1.
        logIn("13800000002", "secret2");
        CommentRepositoryImpl comments = new CommentRepositoryImpl();
        // blockingFirst waits for the server's first answer, so the reply and the like exist
        // before the session switches users. A code of 200 is success.
        assertEquals(200, comments.postReply("1", null, null, "So true!").blockingFirst().getCode());
        assertEquals(200, comments.setLike("1", true).blockingFirst().getCode());

        // The second login switches the session to the comment's author, whose messages the screen
        // reads.
        logIn("13800000001", "secret1");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        String interact = screen.getString(R.string.message_interact), system = screen.getString(R.string.message_system);
        // Counts load asynchronously, so the test waits until both tab titles show 2.
        await(() -> tab(screen, 0).equals(interact + "(2)") && tab(screen, 1).equals(system + "(2)"));
        assertEquals(2, screen.interactFragment.adapter.getItemCount());
        // Position 1 holds the reply and position 0 the like; the row clicked below is the reply.
        assertEquals("So true!", screen.interactFragment.adapter.items.get(1).getContent());

        ((SpringRecyclerBinding) screen.interactFragment.getBinding()).recyclerView
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComicCommentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("commentId"));
        // The reply id sent to the details screen must match the one in the clicked item.
        assertEquals(screen.interactFragment.adapter.items.get(1).getReplyId(), next.getStringExtra("replyId"));
        // Opening the reply marks it read. Once that is done, the interaction count falls from 2
        // to 1 and the item's isRead becomes 1.
        await(() -> tab(screen, 0).equals(interact + "(1)"));
        assertEquals(1, screen.interactFragment.adapter.items.get(1).isRead());
    }
}
