/*
 * Keeps the reader view's isScaling flag in step with an animator's lifecycle. The flag is true
 * from start until the animation ends or is cancelled.
 */
package app.reader.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorbelio.seelm.mvvm.view.widget.ComicReadRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationFlagListener extends AnimatorListenerAdapter {
    public final ComicReadRecyclerView view;

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Clearing the flag on cancel as well as on end keeps it from staying true when an
        // animation is interrupted.
        view.isScaling = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.isScaling = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.isScaling = true;
    }

    public AnimationFlagListener(ComicReadRecyclerView view) {
        super();
        this.view = view;
    }
}
