package app.fragment

import app.pay.bridge.ThrottleState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /**
     * How long ago a millisecond time was: minutes, hours or days, and the date after 30 days.
     */
    fun format(time: Long): String {
        // A time in the future gives a negative elapsed and shows as 刚刚.
        val elapsed = System.currentTimeMillis() - time
        return when {
            elapsed < 60_000L -> "刚刚"
            // Divisions round down: 119 seconds shows 1分钟前.
            elapsed < 3_600_000L -> "${elapsed / 60_000L}分钟前"
            elapsed < 86_400_000L -> "${elapsed / 3_600_000L}小时前"
            // The L makes 30 * 86_400_000L a Long, so there is no Int overflow; 29.9 days still
            // shows as days.
            elapsed < 30 * 86_400_000L -> "${elapsed / 86_400_000L}天前"
            else -> format(time, "yyyy-MM-dd")
        }
    }

    /**
     * A formatter is made per call because SimpleDateFormat instances are not safe to share across
     * threads.
     */
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * True when the click may go ahead: the first click, or one more than a second after the last
     * accepted click. Only an accepted click is recorded in [ThrottleState.lastClickTime].
     */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val last = ThrottleState.lastClickTime
        // A click exactly 1000 ms after the last accepted one is still rejected.
        if (last != 0L && now - last <= 1000L) {
            return false
        }
        ThrottleState.lastClickTime = now
        return true
    }
}
