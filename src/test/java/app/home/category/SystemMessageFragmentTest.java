/*
 * Tests the system-messages tab opened inside MessageActivity against the test API, for users
 * whose two messages start unread. Tapping a row starts MessageDetailsActivity with that message's
 * title and text, and lowers the fragment's unreadCount. The second test adds unread messages for
 * its user and checks that each tapped row also lowers the count that
 * MyTaskRepository.fetchUserInfo reports, so the server's count and the fragment's count fall
 * together.
 */
package app.home.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.MessageActivity;
import com.dorbelio.seelm.mvvm.view.activity.MessageDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.api.MyTaskRepository;
import app.ui.binding.AvatarItemBinding;
import app.ui.binding.ProfileItemBinding2;
import app.ui.binding.FragmentMessageSystemBinding;

/**
 * The system messages tab against the stand-in: a row opens its message in MessageDetailsActivity
 * and is marked read, and the unread count of my/home (the Mine tab's dot) falls as messages are
 * read. The tab is reached through MessageActivity, started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageFragmentTest extends TestSupport {
    private static SystemMessageFragment open() throws InterruptedException {
        // setup() drives MessageActivity through its lifecycle, so the fragment exists and has
        // started loading by the time systemFragment is read.
        SystemMessageFragment fragment = Robolectric.buildActivity(MessageActivity.class).setup().get().systemFragment;
        // Loading is asynchronous, so the tests wait for both rows before reading them; every
        // later step assumes exactly two rows.
        await(() -> fragment.adapter.getItemCount() == 2);
        return fragment;
    }

    private static View row(SystemMessageFragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be one of the two rows already on screen.
        return ((FragmentMessageSystemBinding) fragment.getBinding()).recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aMessageOpensInItsDetailScreen() throws Exception {
        logIn("13800000001", "secret1");
        SystemMessageFragment fragment = open();
        // Before any tap, both messages of user 13800000001 count as unread.
        assertEquals(2, fragment.unreadCount);
        row(fragment, 0).performClick();
        // The click marks row 0 read without blocking, so the count is awaited rather than
        // asserted; 2 becomes 1.
        await(() -> fragment.unreadCount == 1);

        // The details screen is only recorded as started, so it is rebuilt from the captured
        // intent to check what it shows.
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        AvatarItemBinding details = Robolectric.buildActivity(MessageDetailsActivity.class, next).setup().get().getBinding();
        assertEquals("New chapters every Friday", details.name.getText().toString());
        assertEquals("Chapters of the comics you follow come out on Fridays.", details.text.getText().toString());
        // The first row hides its divider and the second shows it.
        assertEquals(View.GONE, ProfileItemBinding2.bind(row(fragment, 0)).divider.getVisibility());
        assertEquals(View.VISIBLE, ProfileItemBinding2.bind(row(fragment, 1)).divider.getVisibility());
    }

    @Test
    public void theUnreadCountFallsAsMessagesAreRead() throws Exception {
        logIn("13800000002", "secret2");
        api.addUnreadMessage("13800000002");
        api.addUnreadMessage("13800000002");
        MyTaskRepository mine = new MyTaskRepository();
        // blockingFirst waits for the repository's first answer; the two messages added above make
        // my/home report 2.
        assertEquals(2, mine.fetchUserInfo().blockingFirst().getData().getMessageCount());
        SystemMessageFragment fragment = open();
        // Rows are read in the order 1 then 0, so each tap must drop the count by one, 2 to 1 to
        // 0, whichever row is tapped.
        row(fragment, 1).performClick();
        await(() -> fragment.unreadCount == 1);
        assertEquals(1, mine.fetchUserInfo().blockingFirst().getData().getMessageCount());
        row(fragment, 0).performClick();
        await(() -> fragment.unreadCount == 0);
        assertEquals(0, mine.fetchUserInfo().blockingFirst().getData().getMessageCount());
    }
}
