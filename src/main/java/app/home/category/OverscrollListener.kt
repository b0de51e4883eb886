/*
 * Forwards spring layout overscroll to the default EventBus. Each non-negative amount is posted as
 * an IndexedValue with index 125, and negative amounts are dropped.
 */
package app.home.category

import app.holder.IndexedValue
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import org.greenrobot.eventbus.EventBus

class OverscrollListener : SpringLayout.OnOutOfBoundsListener {
    override fun onOutOfBounds(overscrollAmount: Float) {
        if (overscrollAmount >= 0) {
            EventBus.getDefault()
                .post(
                    IndexedValue(
                        125,
                        overscrollAmount,
                    ),
                )
        }
    }
}
