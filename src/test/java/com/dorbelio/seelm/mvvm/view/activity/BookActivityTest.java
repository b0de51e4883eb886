/*
 * Starts BookActivity with an empty ActivityRouter list and checks that a click on its binding's
 * image finishes it synchronously, with no looper idling in between.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragment.ActivityRouter;
import app.ui.binding.FrameHolderBinding;

/**
 * The book page shows its one image, and a tap on it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    @Before
    public void clearActivities() {
        // ActivityRouter.activities is static, so activities left by earlier tests would otherwise
        // stay in it.
        ActivityRouter.activities.clear();
    }

    @Test
    public void tapOnTheImageClosesThePage() {
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        FrameHolderBinding binding = (FrameHolderBinding) book.getBinding();
        assertFalse(book.isFinishing());

        binding.image.performClick();
        assertTrue(book.isFinishing());
    }
}
