/*
 * Builds a SpringLayout around one SpringScrollView holding a blank View, records listener calls
 * as words in a StringBuilder and drives the layout with synthetic finger drags. Each drag ends by
 * idling the main looper for a second, so the spring-back finishes before the next check. Refresh
 * and load-more must be enabled through their setters before a pull fires them.
 */
package com.melvitix.tools.widget.nestedscrolling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



/**
 * Pulling the content past its top refreshes and pulling it past its bottom loads more, each only
 * when enabled; afterwards the content springs back.
 */
@RunWith(RobolectricTestRunner.class)
public class SpringLayoutTest {
    private SpringLayout springLayout;
    private SpringScrollView content;
    private final StringBuilder calls = new StringBuilder();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        springLayout = new SpringLayout(activity, null);
        content = new SpringScrollView(activity, null);
        content.addView(new View(activity));
        springLayout.addView(content);
        activity.setContentView(springLayout);
        springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                calls.append("refresh ");
            }

            @Override
            public void onLoadMore() {
                calls.append("loadMore ");
            }
        });
        // Runs pending layout so the views have sizes before the first touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsMore() {
        springLayout.setRefreshEnabled(true);
        drag(400);
        assertEquals("refresh ", calls.toString());
        // After the second of idling the content is back at its resting offset of 0.
        assertEquals(0f, content.getTranslationY(), 0f);

        // An upward pull before load-more is enabled adds nothing.
        drag(-400);
        assertEquals("refresh ", calls.toString());
        springLayout.setLoadMoreEnabled(true);
        drag(-400);
        assertEquals("refresh loadMore ", calls.toString());
    }

    /** A finger drag of dy pixels over the content, then the spring-back animation. */
    private void drag(int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts near the top for a downward pull and low for an upward one, so y + dy stays
        // inside: 20 + 400 = 420 and 440 - 400 = 40.
        float x = 100, y = dy > 0 ? 20 : 440;
        touch(t, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 16 ms apart split the distance evenly, 40 px each for a dy of 400.
        for (int i = 1; i <= 10; i++) touch(t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f);
        touch(t + 200, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void touch(long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        springLayout.dispatchTouchEvent(event);
        // Recycled after dispatch, since obtain() takes events from a shared pool.
        event.recycle();
    }
}
