package com.melvitix.tools.widget.nestedscrolling;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import app.refresh.RefreshView;
import unnamed.SpringRefreshRunnable;

/**
 * Pull to refresh and load more around a nested-scrolling child (RecyclerView, NestedScrollView).
 * When the child scrolls past its top (or bottom), the content follows the finger at half speed;
 * released beyond the trigger distance it calls onRefresh (or onLoadMore) and springs back.
 * Pulling down needs refresh enabled, pulling up needs load more enabled.
 */
public class SpringLayout extends FrameLayout implements NestedScrollingParent3 {
    /** True while a finger drives a nested scroll. */
    public boolean isDragging;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean flingLoadMoreEnable;
    /**
     * Lets one fling fire load more at most once; reset when the next fling starts.
     */
    private boolean flingLoadMoreFired;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private OnOutOfBoundsListener outOfBoundsListener;
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final RefreshView refreshView;
    private final int headerSize;
    private final float triggerDistance;
    private float offset;
    private ValueAnimator springAnimator;

    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerSize = (int) (32 * density);
        triggerDistance = 64 * density;
        refreshView = new RefreshView(context, null);
        // Added first, before any content from the layout, so it is child 0.
        addView(refreshView, new LayoutParams(headerSize, headerSize, Gravity.CENTER_HORIZONTAL));
        // Moves the refresh view 1.5 header heights up, hidden above the top before any pull.
        setOffset(0f);
    }

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnOutOfBoundsListener {
        /** Distance the content is pulled from its place: positive down, negative up. */
        void onOutOfBounds(float distance);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
    }

    public void setOnOutOfBoundsListener(OnOutOfBoundsListener listener) {
        outOfBoundsListener = listener;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** When set, a fling that reaches the bottom of the content calls onLoadMore at once. */
    public void setFlingLoadMoreEnable(boolean enabled) {
        flingLoadMoreEnable = enabled;
    }

    public RefreshView getRefreshView() {
        return refreshView;
    }

    /** Animates the content back to its place. */
    public void springBack() {
        if (springAnimator != null) springAnimator.cancel();
        // Starts from the current offset, so a spring interrupted midway continues without a jump.
        springAnimator = ValueAnimator.ofFloat(offset, 0f);
        springAnimator.setDuration(400);
        springAnimator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        springAnimator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The refresh view rides 48dp above the content: at offset 0 it is hidden; at the 64dp
            // trigger it sits 16dp into view.
            child.setTranslationY(child == refreshView ? value - headerSize * 1.5f : value);
        }
        // Progress is 1 at the trigger distance and negative when pulled up.
        refreshView.setProgress(value / triggerDistance);
        if (outOfBoundsListener != null) outOfBoundsListener.onOutOfBounds(value);
    }

    /** Called when the finger lifts: past the trigger distance the matching callback runs. */
    private void release() {
        if (offset >= triggerDistance && refreshEnabled && refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh();
            post(new SpringRefreshRunnable(0, this));
        } else if (offset <= -triggerDistance && loadMoreEnabled && refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore();
            post(new SpringRefreshRunnable(1, this));
        } else if (offset != 0f) {
            springBack();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Any vertical scroll is accepted; whether a pull is allowed is decided per step.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            isDragging = true;
            // A new touch stops a running spring so the finger picks the content up where it is.
            if (springAnimator != null) springAnimator.cancel();
        } else {
            // Any non-touch scroll is a fling, and each fling may fire load more once.
            flingLoadMoreFired = false;
        }
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            isDragging = false;
            // Only the end of a touch scroll releases; the end of a fling does nothing here.
            release();
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // While stretched, scrolling back first returns the content to its place.
        if (type != ViewCompat.TYPE_TOUCH || offset == 0f) return;
        // Only scrolling against the stretch is taken here; scrolling further out reaches
        // onNestedScroll as unconsumed.
        if ((offset > 0 && dy > 0) || (offset < 0 && dy < 0)) {
            // The content moves half the scroll, so returning it takes up to 2 * offset: offset 30
            // and dy 100 consume 60 and leave 40 for the child.
            float back = offset > 0 ? Math.min(dy, offset * 2) : Math.max(dy, offset * 2);
            setOffset(offset - back / 2);
            consumed[1] = (int) back;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, int[] consumed) {
        // Fling steps never move the content; they can only trigger load more.
        if (type != ViewCompat.TYPE_TOUCH) {
            // A fling ran into the bottom of the content.
            if (dyUnconsumed > 0 && flingLoadMoreEnable && loadMoreEnabled && !flingLoadMoreFired
                    && refreshLoadMoreListener != null) {
                flingLoadMoreFired = true;
                refreshLoadMoreListener.onLoadMore();
            }
            return;
        }
        // Negative is scroll past the top (pull down), positive past the bottom (pull up); the
        // content moves half, e.g. -40 px moves it down 20 px.
        if ((dyUnconsumed < 0 && refreshEnabled) || (dyUnconsumed > 0 && loadMoreEnabled)) {
            setOffset(offset - dyUnconsumed / 2f);
            // The whole amount is claimed although the content moves only half.
            consumed[1] += dyUnconsumed;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // The older callback forwards with a scratch array whose result is discarded.
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // No fling while the content is out of its place.
        return offset != 0f;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
}
