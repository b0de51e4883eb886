/*
 * Detects when the soft keyboard opens or closes by watching global layout passes of an activity's
 * root view. Each pass compares the part of the root view hidden from the visible window frame
 * with a threshold built from the display's real and usable heights. Only a crossing of that
 * threshold notifies the registered listeners, with the hidden height on open.
 */
package ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    /**
     * Tracks the last reported state, so each open or close is reported once per transition rather
     * than on every layout pass.
     */
    public boolean keyboardShowing;

    public final List<KeyboardListener> listeners;
    /**
     * When this is null, layout passes are ignored and no listener is ever called.
     */
    public Activity activity;

    /**
     * The provider registers itself on the root view's observer here; listeners added later
     * through addListener receive every later transition.
     */
    public KeyboardHeightProvider(Activity activity, View activityRootView) {
        Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");
        this.rootView = activityRootView;
        this.keyboardShowing = false;

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listeners = new LinkedList<>();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        View rootView = this.rootView.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "activityRootView.rootView");
        // Example: a root view 2000 px tall with a visible frame from 0 to 1200 gives a heightDiff
        // of 800.
        int heightDiff = rootView.getHeight() - (r.bottom - r.top);

        // Stays null when there is no activity, and the layout pass is then skipped.
        Float minKeyboardHeightPx = null;
        if (activity != null) {
            // twice the screen height the window cannot use, at least 256 px
            int[] realSize = new int[2];
            WindowManager windowManager = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            // getRealMetrics is called by reflection; if that fails, realSize stays zero, the
            // height difference becomes negative, and the threshold falls back to 256.
            try {
                Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class)
                        .invoke(display, realMetrics);
                realSize[0] = realMetrics.widthPixels;
                realSize[1] = realMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int realHeight = realSize[1];
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager2 = activity.getWindowManager();
            Intrinsics.checkNotNullExpressionValue(windowManager2, "activity.windowManager");
            windowManager2.getDefaultDisplay().getMetrics(metrics);
            // Example: a real height of 2340 and a usable height of 2200 give (140 × 2) = 280,
            // which is above 256, so 280 is used.
            minKeyboardHeightPx = (float) Math.max((realHeight - metrics.heightPixels) * 2, 256);
        }

        if (minKeyboardHeightPx == null) {
            return;
        }

        // A heightDiff exactly equal to the threshold changes nothing in either state.
        if (!keyboardShowing && heightDiff > minKeyboardHeightPx) {
            keyboardShowing = true;
            for (KeyboardListener listener : listeners) {
                listener.onKeyboardOpened(heightDiff);
            }
        } else if (keyboardShowing && heightDiff < minKeyboardHeightPx) {
            keyboardShowing = false;
            for (KeyboardListener listener : listeners) {
                listener.onKeyboardClosed();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }

    /**
     * The same listener can be added twice and is then called twice; no method removes listeners.
     */
    public final void addListener(KeyboardListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.add(listener);
    }
}
