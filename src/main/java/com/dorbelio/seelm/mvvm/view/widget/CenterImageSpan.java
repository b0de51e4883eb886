/*
 * Draws an ImageSpan's drawable centred on the text line by moving the canvas to the right height
 * before drawing.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan centred on the text line rather than sitting on the baseline.
 */
public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // (descent + ascent)/2 is the text's middle relative to the baseline y. Example: y=100,
        // ascent=-40, descent=10 and an image height of 20 give 100 - 15 - 10 = 75.
        float transY = y + (fm.descent + fm.ascent) / 2f - drawable.getBounds().height() / 2f;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
