package com.dorbelio.seelm.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.ui.binding.ViewDragFloatActionBinding
import com.bumptech.glide.Glide
import app.reader.widget.DragGestureListener
import com.melvitix.tools.R

/**
 * 移动浮动按钮
 */
class DragFloatActionView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnTouchListener {

    /**
     * Built in init around a DragGestureListener that receives this view; onTouch forwards every
     * event to it with a non-null assertion.
     */
    var gestureDetector: GestureDetector? = null

    /**
     * Copied from the parent's current width and height in onMeasure, so both stay 0 until the
     * parent has been measured, and the snap targets are only correct after that.
     */
    var parentWidth = 0
    private var parentHeight = 0

    /**
     * snapToEdge does nothing while this is true and resets it to true after running.
     */
    var isIdle = true

    /**
     * onTouch overwrites this with this view's current position on every touch event; lastY is set
     * the same way.
     */
    @JvmField var lastX = 0F
    @JvmField var lastY = 0F

    /**
     * Records whether the event came to the image or the close child.
     */
    lateinit var touchedView: View

    lateinit var mBinding: ViewDragFloatActionBinding

    @JvmField var clickListener: OnFloatActionClickListener? = null

    init {
        // Inflated with attachToRoot false and added by hand, so the binding can wrap the inflated
        // root.
        val root = LayoutInflater.from(context).inflate(R.layout.view_drag_float_action, this, false)
        addView(root)
        mBinding = ViewDragFloatActionBinding.bind(root)

        gestureDetector = GestureDetector(context, DragGestureListener(this))
        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type; it only stores the
     * listener.
     */
    public fun setOnClickListener(listener: OnFloatActionClickListener?) {
        this.clickListener = listener
    }

    fun setImageResource(resId: Int) {
        mBinding.iv.setImageResource(resId)
    }

    fun setImageResource(imgUrl: String) {
        Glide.with(context).load(imgUrl).into(mBinding.iv)
    }

    fun snapToEdge() {
        if (!isIdle) {
            // Compares the view's centre with the parent's midpoint; e.g. parentWidth 1080, width
            // 120, x 300 gives centre 360, which is less than 540, so the view moves to x 0; a
            // centre past 540 moves it to x 960.
            if ((x + width / 2F) < parentWidth / 2F) {
                animate().x(0F).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x((parentWidth - width).toFloat()).setDuration(200)
                    .setInterpolator(LinearInterpolator()).start()
            }
            animate().alpha(1.0F).start()
            isIdle = true
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        touchedView = view
        lastX = x
        lastY = y

        // 抬起或取消时回弹到父布局边缘
        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val distanceX = getDistanceX()

                // Horizontally the view snaps to a side on any release unless its centre is
                // exactly at the midpoint.
                if (distanceX < 0) {
                    // 偏左，贴靠左边
                    animate().x(0.0F).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (distanceX > 0) {
                    // 偏右，贴靠右边
                    animate().x((parentWidth - width).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator())
                        .start()
                }

                val distanceY = getDistanceY()
                // Vertically it moves only when getDistanceY reports that the view sticks out past
                // the top or bottom.
                if (distanceY < 0) {
                    // 超出顶部
                    animate().y(0.0F).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (distanceY > 0) {
                    // 超出底部
                    animate().y((parentHeight - height).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
            }
        }

        return gestureDetector!!.onTouchEvent(motionEvent)
    }

    private fun getDistanceX(): Float {
        // Gives the signed offset of the centre from the parent's midpoint, where negative means
        // the left half.
        return x + width / 2F - parentWidth / 2F
    }

    private fun getDistanceY(): Float {
        // With height 100 and parentHeight 1000, a y of -30 gives centre 20 and returns -30, while
        // a y of 950 gives centre 1000 and returns 50.
        val offsetY = y + height / 2F
        val offsetTop = height / 2F
        val offsetBottom = parentHeight - height / 2F

        return when {
            offsetY < offsetTop -> {
                //上框
                offsetY - offsetTop
            }
            offsetY > offsetBottom -> {
                //下框 超出
                offsetY - offsetBottom
            }
            else -> 0F
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes the parent is a ViewGroup, because this cast throws otherwise.
        with(parent as ViewGroup){
            parentWidth = width
            parentHeight = height
        }
    }

    public interface OnFloatActionClickListener {
        fun onClick()

        fun onDoubleTap()
    }
}
