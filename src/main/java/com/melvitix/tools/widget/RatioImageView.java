/*
 * Sizes an image view as a box whose height is a fixed multiple of its width, and fills that box
 * by center cropping.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melvitix.tools.R;

/**
 * ImageView whose height follows its width: height = width * ratio (attribute ratio, default 4/3,
 * a portrait comic cover).
 */
public class RatioImageView extends ImageView {
    private final float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 4f / 3);
        a.recycle();
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. A width of 300 px with the default ratio gives a height of
        // 400 px, whatever the parent allows.
        setMeasuredDimension(width, (int) (width * ratio));
    }
}
