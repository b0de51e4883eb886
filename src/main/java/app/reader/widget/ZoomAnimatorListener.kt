/*
 * Applies each frame of a zoom animation to the reader view by reading the animator's scale, tranX
 * and tranY values, then redraws. The animator must supply all three as Float values, or the casts
 * throw.
 */
package app.reader.widget

import android.animation.ValueAnimator
import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView

class ZoomAnimatorListener(
    private val readView: ComicReadRecyclerView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        readView.apply {
            scale = animation.getAnimatedValue("scale") as Float
            val tranX = animation.getAnimatedValue("tranX") as Float
            val tranY = animation.getAnimatedValue("tranY") as Float
            translateX = tranX
            translateY = tranY
            invalidate()
        }
    }
}
