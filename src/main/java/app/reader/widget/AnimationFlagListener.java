package app.reader.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView;

import u1a4b.u1c72.u183c.u183c;

/**
 * Keeps the recycler view's isScaling flag true only while a scale animation runs.
 */
public final class AnimationFlagListener extends AnimatorListenerAdapter {
    public final ComicReadRecyclerView view;

    @Override
    public void onAnimationCancel(Animator animation) {
        u183c.ᖡ(animation, "animation");
        view.isScaling = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        u183c.ᖡ(animation, "animation");
        view.isScaling = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        u183c.ᖡ(animation, "animation");
        view.isScaling = true;
    }

    public AnimationFlagListener(ComicReadRecyclerView view) {
        super();
        this.view = view;
    }
}
