/*
 * Lays out one TextView chip per TagItem in left-to-right rows that wrap. The tags list and the
 * child views are kept in the same order, so index i in each refers to the same tag. onMeasure and
 * onLayout apply the same wrap rule, one against the measured width limit and one against the
 * final bounds. gap separates chips within a row and also separates the rows.
 */
package com.melvitix.tools.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.tagview.TagItem;

/**
 * Tags as small text chips laid out in rows that wrap. A tag's lineIndex is its text colour and
 * lineCount its background drawable; 0 leaves the default.
 */
public class TagView extends ViewGroup {
    private final List<TagItem> tags = new ArrayList<>();
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TagItem tag);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns the live list. Changing it directly leaves the chips as they are.
     */
    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> list) {
        tags.clear();
        removeAllViews();
        for (TagItem tag : list) addTag(tags.size(), tag);
    }

    public void addTag(int index, TagItem tag) {
        // Using the same index for the list and the view keeps them aligned. An index past the end
        // throws from List.add before any chip is made.
        tags.add(index, tag);
        TextView chip = new TextView(getContext());
        chip.setText(tag.text);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        chip.setPadding(gap, gap / 3, gap, gap / 3);
        if (tag.lineIndex != 0) chip.setTextColor(tag.lineIndex);
        if (tag.lineCount != 0) chip.setBackgroundResource(tag.lineCount);
        chip.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, tag);
        });
        addView(chip, index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width sets no limit, so all tags stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A chip wider than the row still gets a row of its own, because the x > 0 check never
            // wraps the first chip of a row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x - gap drops the trailing gap. Chips 40 and 50 wide with gap 6 give x = 102 and
            // width 96.
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This must wrap exactly as onMeasure did, or the rows would no longer fit the
            // measured height.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
