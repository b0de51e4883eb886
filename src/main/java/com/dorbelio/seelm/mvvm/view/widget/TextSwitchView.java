/*
 * Shows a list of strings one at a time in a TextSwitcher, each change sliding the old text up and
 * out while the new one rises from below and fades in. The constructor installs itself as the view
 * factory, builds both animations and then applies the styled color and size to textView. A
 * message with code 1 sent to handler advances index through nextIndex, wrapping at the end of
 * data, and shows that entry. cancelTimer stops and clears the timer and its task.
 */
package com.dorbelio.seelm.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dorbelio.seelm.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.ContextCompat;

public final class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public final Context context;
    public TextView textView;
    public List<String> data;

    /**
     * Position in data of the entry currently shown; -1 means no entry has been shown yet.
     */
    public int index = -1;
    public Timer timer;
    public TimerTask timerTask;
    public int textColor;
    public  float textSize;

    @Override
    public View makeView() {
        textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color333));
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setForegroundGravity(Gravity.CENTER);
        // setFactory calls makeView, which assigns textView; the attribute code at the end of the
        // constructor relies on this, so it must stay after this call.
        setFactory(this);


        //添加动画
        TranslateAnimation in_y = new TranslateAnimation(
                Animation.ABSOLUTE, 0,         // fromXType,fromXValue
                Animation.ABSOLUTE, 0,         // toXType,toXValue
                Animation.ABSOLUTE, 100,    // fromYType,fromYValue
                Animation.ABSOLUTE, 0);        // toYType,toYValue
        // Incoming text moves from 100 px below into place while outgoing text moves 100 px up, so
        // entries appear to scroll upward.
        TranslateAnimation out_y = new TranslateAnimation(
                Animation.ABSOLUTE, 0,         // fromXType,fromXValue
                Animation.ABSOLUTE, 0,         // toXType,toXValue
                Animation.ABSOLUTE, 0,         // fromYType,fromYValue
                Animation.ABSOLUTE, -100);    // toYType,toYValue

        AlphaAnimation in_a = new AlphaAnimation(0, 1);//透明度，1不透明，0透明
        AlphaAnimation out_a = new AlphaAnimation(1, 0);//透明度，1不透明，0透明

        // Sharing the interpolator keeps slide and fade in step, and the duration set on the set
        // applies to both children, giving 2000 ms per switch.
        AnimationSet inAnimationSet = new AnimationSet(true);
        inAnimationSet.addAnimation(in_y);
        inAnimationSet.addAnimation(in_a);
        inAnimationSet.setDuration(2000);

        AnimationSet outAnimationSet = new AnimationSet(true);
        outAnimationSet.addAnimation(out_y);
        outAnimationSet.addAnimation(out_a);
        outAnimationSet.setDuration(2000);

        setInAnimation(inAnimationSet);
        setOutAnimation(outAnimationSet);

        // Attribute index 0 is the text color, defaulting to resource ff6c00, and index 1 the
        // size, whose default 12 is used as raw pixels because getDimension returns pixels and
        // setTextSize is told COMPLEX_UNIT_PX.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView);
        textColor = typedArray.getColor(0,
                ContextCompat.getColor(context, R.color.ff6c00));
        textSize = typedArray.getDimension(1, 12);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public final TextView getTextView() {
        return textView;
    }

    public final void setData(List<String> data) {
        // index is not reset, so the next switch continues from the current position, wrapped by
        // nextIndex.
        this.data = data;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }


    // Message 1 switches to the next entry of the data list.
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text changes only while data is set and not empty; other message codes are ignored.
            if (msg.what == 1) {
                if (data != null && !data.isEmpty()) {
                    index = nextIndex();
                    setText(data.get(index));
                }
            }
        }
    };


    public final void cancelTimer() {

        // With timer null nothing is cancelled and only null is reassigned, so repeated calls do
        // nothing further.
        if (timer != null) {
            // Cancelling both the timer and its task stops further runs; a cancelled Timer cannot
            // be reused, so timer is set to null and a new one is needed to restart.
            timer.purge();
            timer.cancel();
            timerTask.cancel();
            timerTask = null;
        }
        timer = null;
    }


    /**
     * Wraps past the end back to the start, so with three entries, index 2 gives 0, and the first
     * call from the initial -1 gives 0. With data null it simply returns index + 1. With an empty
     * list it returns 0, which the handler never passes to data.get.
     */
    public final int nextIndex() {
        int tmp = index + 1;
        if (data != null && tmp > data.size() - 1) {
            tmp -= data.size();
        }
        return tmp;
    }
}
