package com.dorbelio.seelm.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import app.reader.widget.StretchTextPreDrawListener;

/**
 * Text folded to `maxLines` lines ending in "..." and a coloured ellipsis text (or an ellipsis
 * icon); a tap unfolds the full text, another folds it again. StretchTextPreDrawListener builds the
 * folded text once the text is laid out.
 */
public class StretchTextView extends TextView {
    public boolean isStretched;
    public boolean stretchDone;
    public int maxLines;
    public String fullText;
    public String ellipsisText;
    public int ellipsisColor;
    public int ellipsisResId;
    public Paint paint;
    public SpannableString spannable;

    public StretchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StretchTextView);
        // Folds to 3 lines when the attribute is absent.
        maxLines = a.getInt(R.styleable.StretchTextView_stv_maxLines, 3);
        ellipsisText = a.getString(R.styleable.StretchTextView_stv_ellipsisText);
        // A missing attribute gives an empty ellipsis text.
        if (ellipsisText == null) ellipsisText = "";
        // Holds a colour resource id, not a colour value.
        ellipsisColor = a.getResourceId(R.styleable.StretchTextView_stv_ellipsisColor, android.R.color.holo_blue_dark);
        // 0 means no ellipsis icon.
        ellipsisResId = a.getResourceId(R.styleable.StretchTextView_stv_ellipsisIcon, 0);
        a.recycle();
        paint = getPaint();
        getViewTreeObserver().addOnPreDrawListener(new StretchTextPreDrawListener(this));
        setOnClickListener(v -> {
            isStretched = !isStretched;
            // Until the folded text is built, spannable is null and every tap shows the full text.
            setText(isStretched || spannable == null ? fullText : spannable);
        });
    }

    /** Shows text folded. */
    public void setFullText(String text) {
        fullText = text;
        isStretched = false;
        // Clears the fold state for the new text.
        stretchDone = false;
        spannable = null;
        setText(text);
    }

    /** The longest start of `line` that fits in `width`. */
    public String fitText(String line, float width) {
        // Shrinks one character at a time from the full length. Returns "" when not even one
        // character fits, or when width is negative.
        int end = line.length();
        while (end > 0 && paint.measureText(line, 0, end) > width) end--;
        return line.substring(0, end);
    }
}
