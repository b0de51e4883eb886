package app.ui.listener;

import android.view.MotionEvent;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView;

import app.common.GlobalState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Touch gesture handler for ComicReadActivityV2.
 * Single tap: top 1/3 scroll up, middle 1/3 show/hide controls,
 * bottom 1/3 scroll down.
 * Long scroll or fast fling: hide controls, progress panel and brightness panel.
 */
public final class ComicReadGestureListener implements ComicReadRecyclerView.OnEventListener {
    public final ComicReadActivityV2 activity;

    public ComicReadGestureListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    /**
     * Only vertical velocity counts, so a fast sideways fling leaves the controls as they are.
     */
    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");

        // Threshold is in pixels per second; a fling at 2500 hides all three overlays, one at 1500
        // does nothing.
        if (Math.abs(vY) > 2000) {
            activity.hideControls();
            ComicReadActivityV2.hideProgressPanel(activity);
            ComicReadActivityV2.hideBrightnessPanel(activity);
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");

        // Measured from the gesture's start to the current point, so a drag of more than 200
        // pixels in either direction hides the overlays, whatever the speed.
        if (Math.abs(e2.getY() - e1.getY()) > 200) {
            activity.hideControls();
            ComicReadActivityV2.hideProgressPanel(activity);
            ComicReadActivityV2.hideBrightnessPanel(activity);
            // Set on every qualifying scroll step, not once per gesture.
            activity.followPromptEnabled = true;
        }
    }

    @Override
    public void onSingleTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // An open panel takes the tap: it closes the progress panel first, then the brightness
        // panel, and only with both closed does the tap act on the page.
        if (activity.progressPanelVisible) {
            ComicReadActivityV2.hideProgressPanel(activity);
        } else if (activity.brightnessPanelVisible) {
            ComicReadActivityV2.hideBrightnessPanel(activity);
        } else {
            float y = event.getY();
            // Zones are thirds of the screen height: with 1800 each is 600, so taps below 600 scroll
            // up, taps from 600 to 1199 toggle the controls and the rest scroll down.
            float screenThird = (float) GlobalState.screenHeight / 3.0f;

            if (y < screenThird) {
                // Top 1/3 — scroll up
                ComicReadActivityV2.getBinding(activity).crrv.smoothScrollBy(0, (int) (-screenThird * 2));
                activity.followPromptEnabled = true;
            } else if (y < screenThird * 2) {
                // Middle 1/3 — toggle controls
                if (activity.overlayVisible) {
                    activity.hideControls();
                } else {
                    activity.showControls();
                }
            } else {
                // Bottom 1/3 — scroll down
                ComicReadActivityV2.getBinding(activity).crrv.smoothScrollBy(0, (int) (screenThird * 2));
                activity.followPromptEnabled = true;
            }
        }
    }
}
