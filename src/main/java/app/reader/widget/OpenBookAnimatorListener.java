package app.reader.widget;

import android.animation.Animator;

import com.dorbelio.seelm.mvvm.view.widget.OpenBookView;

import u1a4b.u1c72.u183c.u183c;

/**
 * Marks the book view opened and fires its open callback when the animation ends.
 */
public final class OpenBookAnimatorListener implements Animator.AnimatorListener {

    public final OpenBookView view;

    @Override
    public void onAnimationEnd(Animator animation) {
        u183c.ᖡ(animation, "animation");
        // Set before the callback so the listener sees the view already opened.
        view.opened = true;
        if (view.listener != null) {
            OpenBookView.OnOpenedListener onOpenedListener = view.listener;
            u183c.ῃ(onOpenedListener);
            onOpenedListener.onOpened();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        u183c.ᖡ(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        u183c.ᖡ(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        u183c.ᖡ(animation, "animation");
    }

    public OpenBookAnimatorListener(OpenBookView view) {
        super();
        this.view = view;
    }
}
