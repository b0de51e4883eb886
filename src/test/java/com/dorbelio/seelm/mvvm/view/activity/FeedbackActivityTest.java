/*
 * Drives the feedback screen through its form binding: it types content and contact, clicks the
 * label that submits the form, and checks the latest toast and what the server holds for the
 * logged-in number. Each refused attempt leaves that list empty. An accepted one stores the text
 * as "content / contact" and finishes the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelio.seelm.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.ui.binding.ActivityFeedbackBinding;

/**
 * Feedback shorter than 10 characters, or with a contact shorter than 6, is refused on the
 * screen; valid feedback reaches the server (about/feedback) and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends TestSupport {
    private static final String MOBILE = "13900000401";

    @Before
    public void setUp() throws Exception {
        // Feedback is filed under the logged-in number, so api.feedbackOf(MOBILE) reads back
        // exactly what this screen sent.
        logIn(MOBILE);
    }



    @Test
    public void shortFeedbackIsRefusedAndValidFeedbackIsSent() throws InterruptedException {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ActivityFeedbackBinding form = (ActivityFeedbackBinding) screen.getBinding();

        // "Too short" has 9 characters, one under the content minimum of 10, so the content check
        // refuses it.
        form.etContent.setText("Too short");
        form.label.performClick();
        assertEquals(decoded(R.string.feedback_content_short), ShadowToast.getTextOfLatestToast());
        form.etContent.setText("Pages load slowly at night.");
        form.etContact.setText("a@b.c");
        form.label.performClick();
        assertEquals(decoded(R.string.feedback_phone_short), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt may reach the server, so its list for this number is still
        // empty.
        assertEquals(Collections.emptyList(), api.feedbackOf(MOBILE));

        form.etContact.setText("reader@example.com");
        form.label.performClick();
        // Sending is asynchronous, so the test waits for the screen to start finishing before
        // reading the toast and the stored feedback.
        await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(decoded(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Pages load slowly at night. / reader@example.com"), api.feedbackOf(MOBILE));
    }
}
