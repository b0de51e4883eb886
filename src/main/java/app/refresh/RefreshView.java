package app.refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header of a SpringLayout: an arc that grows with the pull and spins once the refresh starts.
 */
public class RefreshView extends View {
    /**
     * Anti-aliasing keeps the thin curved stroke from looking jagged.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /**
     * Turns the whole view once, 0 to 360 degrees over 600 ms, per onStart; no repeat count is
     * set.
     */
    private final ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
    private float progress;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
        spin.setDuration(600);
    }

    /** Pull distance as a share of the trigger distance; 1 or more draws the full circle. */
    public void setProgress(float progress) {
        // Capped at 1, so pulling past the trigger distance never draws past the 330 degree sweep.
        this.progress = Math.min(progress, 1f);
        invalidate();
    }

    /** The refresh has started: the circle spins. */
    public void onStart() {
        progress = 1f;
        spin.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, stays
        // inside the view.
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at 12 o'clock; progress 0.5 sweeps 165 degrees and progress 1 sweeps 330, leaving
        // a 30 degree gap.
        canvas.drawArc(arc, -90f, 330f * progress, false, paint);
    }
}
