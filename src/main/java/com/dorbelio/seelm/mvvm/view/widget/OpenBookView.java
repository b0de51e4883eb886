package com.dorbelio.seelm.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.reader.widget.CloseBookAnimatorListener;

/**
 * Overlay that opens a book: a snapshot of a cover turns open about its left edge (to -135
 * degrees) while the book grows from the cover's place to fill this view. closeBook() plays it
 * backwards. OpenBookAnimatorListener (open end) sets opened and calls the listener;
 * CloseBookAnimatorListener (close end) clears the animation state.
 */
public class OpenBookView extends View {
    public OnOpenedListener listener;
    public boolean opened;
    /** True from openBook() until the closing animation ends. */
    public boolean animating;
    public ValueAnimator currentAnimator;
    /** The closing animation, made with the opening one and run by closeBook(). */
    public ValueAnimator pendingAnimator;
    public float rotationAngle;
    public float scale = 1f;
    /** scale - 1 when fully open. */
    public float scaleRange;
    private Bitmap cover;
    private final RectF from = new RectF();
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private final Paint pagePaint = new Paint();

    public OpenBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.WHITE);
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    /**
     * Opens the book of a cover snapshot taken at (x, y) on screen, as the shelf posts it in a
     * BitmapPayload; listener.onOpened() runs when it is open.
     */
    public void openBook(Bitmap cover, int x, int y, OnOpenedListener listener) {
        // A second openBook is ignored until the closing animation has ended.
        if (animating) return;
        this.listener = listener;
        this.cover = cover;
        int[] selfAt = new int[2];
        getLocationOnScreen(selfAt);
        // Turns screen coordinates into this view's own. A cover at (100, 300) on screen, with the
        // view at (0, 80), starts at (100, 220).
        from.set(x - selfAt[0], y - selfAt[1], 0, 0);
        from.right = from.left + cover.getWidth();
        from.bottom = from.top + cover.getHeight();
        // The growth needed to cover the view in both directions. A 270x360 cover in a 1080x1920
        // view gives max(4, 5.33) - 1 = 4.33.
        scaleRange = Math.max(getWidth() / from.width(), getHeight() / from.height()) - 1f;
        animating = true;
        opened = false;
        // Kind 0 is the opening run and kind 1 the closing run. Both are built now, so closeBook
        // only has to start the second.
        currentAnimator = animator(0f, 1f, 0);
        currentAnimator.addListener(new app.reader.widget.OpenBookAnimatorListener(this));
        pendingAnimator = animator(1f, 0f, 1);
        pendingAnimator.addListener(new CloseBookAnimatorListener(this));
        currentAnimator.start();
    }

    /** Closes an open book back onto its cover. */
    public void closeBook() {
        // Does nothing before openBook or before the opening run has set opened.
        if (!opened || pendingAnimator == null) return;
        opened = false;
        currentAnimator = pendingAnimator;
        currentAnimator.start();
    }

    private ValueAnimator animator(float start, float end, int kind) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        // Each way takes 600 ms.
        animator.setDuration(600);
        animator.addUpdateListener(new unnamed.OpenBookAnimatorListener(kind, this));
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!animating || cover == null) return;
        // 0 with the cover closed, 1 fully open. At -90 degrees it is 0.67.
        float progress = rotationAngle / -135f;
        canvas.save();
        // The offset shrinks to zero as the book opens, moving it from the cover's place to this
        // view's top-left corner.
        canvas.translate(from.left * (1 - progress), from.top * (1 - progress));
        canvas.scale(scale, scale);
        canvas.drawRect(0, 0, cover.getWidth(), cover.getHeight(), pagePaint);
        // Past -90 degrees the cover faces away, so only the white page is drawn.
        if (rotationAngle > -90f) {
            camera.save();
            camera.rotateY(rotationAngle);
            camera.getMatrix(matrix);
            camera.restore();
            // Moves the turn's origin to half the cover's height on the left edge, so the cover
            // turns about that edge with its perspective centred.
            matrix.preTranslate(0, -cover.getHeight() / 2f);
            matrix.postTranslate(0, cover.getHeight() / 2f);
            canvas.concat(matrix);
            canvas.drawBitmap(cover, 0, 0, null);
        }
        canvas.restore();
    }
}
