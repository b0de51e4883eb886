/*
 * An ImageSpan that draws its drawable centred vertically on the text line and shifted right by
 * offset. Layout calls getSize, which returns bounds.right as the span width. When getSize is
 * given font metrics, it also rewrites them around the image height. draw then translates the
 * canvas so the image's middle sits halfway between the ascent and descent lines.
 */
package app.reader.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    /**
     * Extra horizontal shift in pixels, applied only in draw; getSize does not include it in the
     * width it returns.
     */
    public final int offset;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float transX = offset + x;
        // Center the drawable on the text line around the baseline
        int transY = (fm.descent + y + y + fm.ascent) / 2;
        Intrinsics.checkNotNullExpressionValue(drawable, "b");
        Rect bounds = drawable.getBounds();
        // Subtracting half of bounds.bottom puts the image's middle on that point: baseline 100,
        // ascent -40 and descent 10 give 85, and an image with bounds.bottom 30 is drawn starting
        // at 55.
        int transY2 = transY - (bounds.bottom / 2);
        // save and restore keep the translate from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(transX, (float) transY2);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "d");
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeightLine = fmPaint.bottom - fmPaint.top;
            int fontHeightDrawable = (bounds.bottom - bounds.top) / 2;
            // Example: font top -50 and bottom 14 give a 64-pixel line, so centerY is 16; a
            // 40-pixel-tall image then sets ascent and top to -36 and descent and bottom to 4.
            int centerY = fontHeightLine / 4;
            int descent = fontHeightDrawable - centerY;
            int ascent = -(fontHeightDrawable + centerY);
            fm.top = ascent;
            fm.ascent = ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        return bounds.right;
    }

    public CenteredImageSpan(Drawable drawable, int offset, int verticalAlignment, int mask) {
        super(drawable);
        Intrinsics.checkNotNull(drawable);
        int defaultMask = 2;
        // Bit 2 of mask forces offset to 0, and bit 4 forces verticalAlignment to 0.
        offset = (mask & defaultMask) != 0 ? 0 : offset;
        int defaultMask2 = 4;
        verticalAlignment = (mask & defaultMask2) != 0 ? 0 : verticalAlignment;
        this.offset = offset;
    }
}
