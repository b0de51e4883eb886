/*
 * The check is made again on every scroll change, so the divider comes back after scrolling up
 * from the bottom. Content too short to scroll at all also hides it.
 */
package app.ui.listener;

import android.view.View;

import app.ui.binding.PercentCardBinding;

/**
 * 滑动到底部时隐藏 binding.v，否则显示
 *
 */
public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final PercentCardBinding holder;

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Direction 1 asks whether the view can scroll further down.
        if (!v.canScrollVertically(1)) {
            View divider = this.holder.divider;
            divider.setVisibility(View.GONE);
        } else {
            View divider = this.holder.divider;
            divider.setVisibility(View.VISIBLE);
        }
    }

    public ScrollVisibilityListener(PercentCardBinding holder) {
        this.holder = holder;
    }

}
