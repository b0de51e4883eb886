/*
 * Drives an OpenBookView's opening animation: on each animator frame, the animated fraction sets
 * the cover's rotation and scale, then a redraw is requested. Kinds 0 and 1 run the same steps,
 * and any other kind throws.
 */
package unnamed

/**
 * Animation listener that updates an [com.dorbelio.seelm.mvvm.view.widget.OpenBookView]'s
 * cover angle and scale from the animated fraction; both kinds do the same work.
 */
class OpenBookAnimatorListener(
    val kind: Int,
    val view: Any?,
) : android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation!!.animatedValue as Float
                val view = view as com.dorbelio.seelm.mvvm.view.widget.OpenBookView
                // Rotation is linear in the fraction: 0 gives 0 degrees, 0.5 gives -67.5 and 1
                // gives -135.
                view.rotationAngle = value * -135.0f
                // Scale grows from 1 toward 1 + scaleRange; with a scaleRange of 0.2, a fraction
                // of 0.5 gives 1.1.
                view.scale = 1.0f + value * view.scaleRange
                // Requests a redraw so the view draws with both new values.
                view.invalidate()
            }
            1 -> {
                val value = animation!!.animatedValue as Float
                val view = view as com.dorbelio.seelm.mvvm.view.widget.OpenBookView
                view.rotationAngle = value * -135.0f
                view.scale = 1.0f + value * view.scaleRange
                view.invalidate()
            }
            else -> throw NullPointerException()
        }
    }
}
