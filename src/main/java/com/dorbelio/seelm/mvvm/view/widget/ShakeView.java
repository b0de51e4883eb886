/*
 * Rocks its content left and right with an endless rotation animation. When dragging is on, it
 * follows the finger by translation and slides back to its place when the finger is lifted.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose content wobbles without end once startShake() runs; with setDrag(true) it can be
 * dragged around and returns to its place on release.
 */
public class ShakeView extends FrameLayout {
    /**
     * Each 800 ms cycle swings between -12 and 12 degrees twice and ends at 0, so each repeat
     * starts level.
     */
    private final ObjectAnimator shake = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -12f, 12f, -12f, 12f, 0f);
    private boolean drag;
    private float downX;
    private float downY;

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shake.setDuration(800);
        shake.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void startShake() {
        shake.start();
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches get FrameLayout's normal handling.
        if (!drag) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Subtracts the current translation so a drag that starts during the return slide
                // continues from where the view is, without a jump.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                break;
            // Covers ACTION_UP, ACTION_CANCEL and any other action; the view slides back to its
            // place over 200 ms.
            default:
                animate().translationX(0f).translationY(0f).setDuration(200).start();
        }
        // Every event is consumed while dragging is on, so MOVE events keep coming to this view.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animation so it does not keep running once the view is off screen.
        shake.cancel();
        super.onDetachedFromWindow();
    }
}
