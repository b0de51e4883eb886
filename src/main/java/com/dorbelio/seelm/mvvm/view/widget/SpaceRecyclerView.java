package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.R;

import app.reader.widget.SpaceItemDecoration;

/**
 * RecyclerView that keeps `spacing` (attribute spacing) above its first row and below its last
 * row. spanCount is worked out by SpaceItemDecoration from the layout manager on first use.
 */
public class SpaceRecyclerView extends RecyclerView {
    public int spacing;
    /**
     * 0 until SpaceItemDecoration works it out.
     */
    public int spanCount;

    public SpaceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView);
        // Defaults to 0, which means no extra space.
        spacing = a.getDimensionPixelSize(R.styleable.SpaceRecyclerView_spacing, 0);
        a.recycle();
        // The decoration gets this view, and spacing is already read at this point.
        addItemDecoration(new SpaceItemDecoration(this));
    }
}
