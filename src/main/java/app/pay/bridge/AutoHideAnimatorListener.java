/*
 * Attached to an animation, this listener turns that animation's end into a delayed removal of a
 * banner view. When the animation ends and 3 seconds have passed, the banner's content frame
 * slides back to zero vertical translation. When that second animation ends, the banner root is
 * removed from its container. Both stages use the binding and container captured at construction.
 */
package app.pay.bridge;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import app.ui.binding.FrameItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AutoHideAnimatorListener implements Animator.AnimatorListener {
    /**
     * Binding whose contentFrame is animated and whose rootView is removed at the end.
     */
    public final FrameItemBinding banner;
    /**
     * Parent view that the banner root is removed from.
     */
    public final ViewGroup container;

    public AutoHideAnimatorListener(FrameItemBinding banner, ViewGroup container) {
        this.banner = banner;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // new Handler() binds to the Looper of the thread running this callback; the posted
        // Runnable is never removed, so the hide always runs after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Slides contentFrame back to translationY 0, its untranslated position, with the
                // default ViewPropertyAnimator duration.
                AutoHideAnimatorListener.this.banner.contentFrame.animate()
                        .translationY(0.0f)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                // The view is removed only after the slide finishes, so the frame
                                // stays visible while it moves.
                                AutoHideAnimatorListener listener = AutoHideAnimatorListener.this;
                                listener.container.removeView(listener.banner.rootView);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                            }
                        })
                        .start();
            }
        }, 3000L);
    }

    /**
     * Nothing happens here; Android also calls onAnimationEnd after a cancel, so a cancelled
     * animation still schedules the hide.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
