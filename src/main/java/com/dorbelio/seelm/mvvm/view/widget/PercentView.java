/*
 * Draws a light grey full ring and, over it, a red arc from the top going clockwise, with its
 * sweep set by the percent attribute.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorbelio.seelm.R;

/**
 * Ring filled clockwise from the top to the share given by attribute percent (0 to 100).
 */
public class PercentView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Read only in the constructor and final, so the ring cannot change after inflation.
     */
    private final float percent;

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentView);
        percent = a.getFloat(R.styleable.PercentView_percent, 0f);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels by the screen density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // An inset of one stroke width keeps the stroke, which is centred on the oval, inside the
        // view's bounds.
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0f, 360f, false, paint);
        paint.setColor(Color.RED);
        // -90 degrees is the top, and 3.6 degrees per percent makes 100 a full circle; for
        // example, 25 sweeps 90 degrees to the right side.
        canvas.drawArc(ring, -90f, 3.6f * percent, false, paint);
    }
}
