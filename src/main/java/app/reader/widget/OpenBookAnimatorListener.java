/*
 * Marks the book view as opened once its opening animation ends, then notifies the view's opened
 * listener if one is set. The other animation callbacks only check their argument.
 */
package app.reader.widget;

import android.animation.Animator;

import com.dorbelio.seelm.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

public final class OpenBookAnimatorListener implements Animator.AnimatorListener {

    public final OpenBookView view;

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // opened is set before the listener runs, so the listener already sees the view as opened.
        view.opened = true;
        if (view.listener != null) {
            // The local copy is what is null-checked and called.
            OpenBookView.OnOpenedListener onOpenedListener = view.listener;
            Intrinsics.checkNotNull(onOpenedListener);
            onOpenedListener.onOpened();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation leaves opened unchanged.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public OpenBookAnimatorListener(OpenBookView view) {
        super();
        this.view = view;
    }
}
