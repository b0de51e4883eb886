package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view for the content of a SpringLayout: as a nested-scrolling child it hands the scroll
 * it cannot use (past its top or bottom) to the layout, which stretches and springs back.
 */
public class SpringScrollView extends NestedScrollView {
    /**
     * NestedScrollView already dispatches nested scrolls to its parent, so nothing more is needed
     * here.
     */
    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
