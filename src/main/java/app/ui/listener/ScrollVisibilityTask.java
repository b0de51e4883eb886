/*
 * The Runnable form of the same check, which lets it run outside a scroll event. It reads
 * holder.unitView instead of a callback view, so it reflects the content's current state whenever
 * it runs.
 */
package app.ui.listener;

import android.view.View;

import app.ui.binding.PercentCardBinding;

/**
 * 滑动到底部时隐藏 binding.v，否则显示
 *
 */
public final class ScrollVisibilityTask implements Runnable {
    public final PercentCardBinding holder;

    @Override
    public final void run() {
        if (!this.holder.unitView.canScrollVertically(1)) {
            View divider = this.holder.divider;
            divider.setVisibility(View.GONE);
        } else {
            View divider = this.holder.divider;
            divider.setVisibility(View.VISIBLE);
        }
    }

    public ScrollVisibilityTask(PercentCardBinding holder) {
        this.holder = holder;
    }

}
