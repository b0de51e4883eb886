/*
 * A horizontal bar of tabs whose icons and titles are restyled around one selected index. Callers
 * set tabs, icon arrays, titles and colors, then call updateSelection, which restyles every tab
 * and notifies the listener for the chosen one. Each tab view must contain an ImageView with id iv
 * and a TextView with id tv.
 */
package com.melvitix.tools.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melvitix.tools.R

class BottomNavigationBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    	inner class Tab(var view: View, var index: Int)

    interface OnSelectListener {
        fun onSelect(view: View, index: Int)
    }

    var activity: Activity
    var tabs: List<Tab>? = null
    var normalIcons: IntArray? = null
    var selectedIcons: IntArray? = null
    var titles: Array<String>? = null
    var normalTextColor: Int = 0
    var selectedTextColor: Int = 0
    var selectListener: OnSelectListener? = null
    var itemLayoutParams: LinearLayout.LayoutParams? = null

    init {

        // This cast throws unless the view is inflated with an Activity context.
        this.activity = getContext() as Activity
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        selectListener = listener
    }

    fun updateSelection(selected: Int) {
        // Both tabs and normalIcons must be set first, and normalIcons needs an entry for every
        // tab index.
        val count = tabs!!.size
        for (i in 0..count - 1) {
            val iv = tabs!![i].view.findViewById<ImageView>(R.id.iv)!!
            val tv = tabs!![i].view.findViewById<TextView>(R.id.tv)!!
            if (i == selected) {
                // Fall back to the normal icon when no selected icons are configured
                if (selectedIcons != null && selectedIcons!!.size > 0) {
                    iv.setImageResource(selectedIcons!![i])
                } else {
                    iv.setImageResource(normalIcons!![i])
                }
                if (titles != null && titles!!.size > i) {
                    var color = selectedTextColor
                    // Zero means unset, so the selected title falls back to the normal color and
                    // keeps its current color if both are zero.
                    if (color == 0) color = normalTextColor
                    if (color != 0) tv.setTextColor(color)
                    tv.text = titles!![i]
                } else {
                    // Tabs past the end of titles lose their text view, and nothing here makes it
                    // visible again.
                    tv.visibility = View.GONE
                }

                if (selectListener != null) {
                    // Only the selected index fires the listener; an out-of-range index styles
                    // every tab as normal and fires nothing.
                    selectListener!!.onSelect(tabs!![i].view, i)
                }
            } else {
                iv.setImageResource(normalIcons!![i])
                if (titles != null && titles!!.size > i) {
                    if (normalTextColor != 0) tv.setTextColor(normalTextColor)
                    tv.text = titles!![i]
                } else {
                    tv.visibility = View.GONE
                }
            }
        }
    }


}
