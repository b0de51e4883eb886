/*
 * Gesture callbacks for a DragFloatActionView. Scrolling moves the view by the finger's total
 * travel since the down event, measured from the view's lastX and lastY. A confirmed single tap is
 * routed to the view's clickListener according to which child touchedView holds.
 */
package app.reader.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;

import kotlin.jvm.internal.Intrinsics;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragFloatActionView dragView;

    public DragGestureListener(DragFloatActionView view) {
        this.dragView = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Offsets run from the first down event, not from the previous scroll step, so they are
        // added to lastX and lastY rather than to the view's current position.
        float offsetX = e2.getX() - e1.getX();
        float offsetY = e2.getY() - e1.getY();
        this.dragView.setX(this.dragView.lastX + offsetX);
        this.dragView.setY(this.dragView.lastY + offsetY);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A tap on ivClose is reported as onDoubleTap; taps on any other child, or with no
        // clickListener set, do nothing.
        if (this.dragView.touchedView == this.dragView.mBinding.iv && this.dragView.clickListener != null) {
            this.dragView.clickListener.onClick();
        } else if (this.dragView.touchedView == this.dragView.mBinding.ivClose && this.dragView.clickListener != null) {
            this.dragView.clickListener.onDoubleTap();
        }
        return super.onSingleTapConfirmed(e);
    }
}
