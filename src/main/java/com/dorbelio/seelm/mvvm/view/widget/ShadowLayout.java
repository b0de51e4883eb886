package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame on a white rounded card with a soft shadow; the shadow takes the padding.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadow;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadow = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // Blur of 6 dp, offset down by a third of that, in black at 0x33 alpha (about 20 %).
        paint.setShadowLayer(shadow, 0f, shadow / 3, 0x33000000);
        // Shadow layers are drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout skips onDraw unless this is cleared, and the card would not be drawn.
        setWillNotDraw(false);
        // Children sit 1.5 shadows in from the edge, clear of the card's border. At density 2,
        // shadow is 12 px and padding 18 px.
        int inset = (int) (shadow * 1.5f);
        setPadding(inset, inset, inset, inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is inset by one shadow on every side to leave room for the blur. The corner
        // radius equals the shadow.
        canvas.drawRoundRect(shadow, shadow, getWidth() - shadow, getHeight() - shadow, shadow, shadow, paint);
    }
}
