/*
 * Tests that AutoHideAnimatorListener, attached to the notice's entry slide, takes the notice out
 * of its container after a three-second stay and a slide back.
 */
package app.pay.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.FrameItemBinding;

/**
 * The slide-in notice: once its entry slide ends it stays 3 seconds, slides back and is
 * removed from its container.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoHideAnimatorListenerTest {

    @Test
    public void noticeLeavesItsContainerAfterThreeSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        FrameItemBinding notice = FrameItemBinding.inflate(activity.getLayoutInflater());
        container.addView(notice.getRoot());

        // The listener acts only after this animation ends, so the three-second stay is counted
        // from the end of the slide.
        notice.contentFrame.animate().translationY(100f)
                .setListener(new AutoHideAnimatorListener(notice, container)).start();
        // After 2 s the slide has ended but the stay has not, so the notice is still in the
        // container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, container.getChildCount());

        // Another 3 s, 5 s in all, covers the rest of the stay and the slide back, so the notice
        // is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, container.getChildCount());
    }
}
