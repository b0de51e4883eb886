/*
 * Takes a four-digit code as key events from the soft number keyboard and keeps it in a public
 * buffer. It draws one square per digit and highlights the next empty square. The constructor
 * hands the view itself to the key listener it installs, and both codeBuffer and lastKeyTime are
 * public.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.imagepick.CodeDeleteListener;

/**
 * Four-digit code entry drawn as four boxes. Digits typed on the (number) keyboard fill the boxes
 * in turn; the delete key is handled by CodeDeleteListener. Every change reports the whole code to
 * the OnTextChangeListener.
 */
public class VerifyCodeView extends View {
    public static final int LENGTH = 4;
    /**
     * Holds the digits typed so far; onKeyDown never grows it beyond LENGTH.
     */
    public final StringBuilder codeBuffer = new StringBuilder();
    /** Time of the last accepted key; the cursor shows steadily for a second after it. */
    public long lastKeyTime;
    private OnTextChangeListener onTextChangeListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.GRAY);
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFocusable(true);
        // Being focusable in touch mode lets a tap give the view focus, and onDraw highlights a
        // box only while focused.
        setFocusableInTouchMode(true);
        setOnKeyListener(new CodeDeleteListener(this));
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    public String getText() {
        return codeBuffer.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Digit keys are always consumed, even when the code is full and the key is dropped, so a
        // fifth digit neither lands nor passes on. Other keys take the default handling.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (codeBuffer.length() < LENGTH) {
                lastKeyTime = System.currentTimeMillis();
                // The digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7, which
                // becomes the char '7'.
                codeBuffer.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                if (onTextChangeListener != null) onTextChangeListener.onTextChange(codeBuffer.toString());
                invalidate();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        // Not a full editor: typed text reaches the view as key events.
        return new BaseInputConnection(this, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are square. For a 300 by 60 px view, box = min(60, 300 / 6) = 50, gap = (300 -
        // 200) / 3 ≈ 33.3 and top = 5.
        float box = Math.min(getHeight(), getWidth() / (LENGTH * 1.5f));
        float gap = (getWidth() - box * LENGTH) / (LENGTH - 1);
        float top = (getHeight() - box) / 2;
        // Once that second has passed, the cursor is lit only during even 500 ms slices of the
        // wall clock.
        boolean cursorOn = System.currentTimeMillis() - lastKeyTime < 1000
                || System.currentTimeMillis() / 500 % 2 == 0;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * (box + gap);
            boxPaint.setColor(i == codeBuffer.length() && cursorOn && isFocused() ? Color.BLACK : Color.GRAY);
            canvas.drawRect(left, top, left + box, top + box, boxPaint);
            if (i < codeBuffer.length()) {
                // Subtracting half of ascent plus descent moves the baseline so the glyph sits
                // centred vertically in its box.
                canvas.drawText(String.valueOf(codeBuffer.charAt(i)), left + box / 2,
                        top + box / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
        // These 500 ms redraws drive the blink. They stop once the code is full or focus is lost,
        // and need another redraw to start again.
        if (isFocused() && codeBuffer.length() < LENGTH) postInvalidateDelayed(500);
    }
}
