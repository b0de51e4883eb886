/*
 * Resets an OpenBookView's animation state when the animation it listens to ends: onAnimationEnd
 * clears the view's pending and current animators and its animating flag, while the start, cancel
 * and repeat callbacks only check their argument.
 */
package app.reader.widget;

import android.animation.Animator;

import com.dorbelio.seelm.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

public final class CloseBookAnimatorListener implements Animator.AnimatorListener {
   public final OpenBookView bookView;

   @Override
   public void onAnimationStart(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      OpenBookView view = this.bookView;
      // All three are cleared together so the view is not left marking an animation as in
      // progress.
      view.pendingAnimator = null;
      view.currentAnimator = null;
      view.animating = false;
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   public CloseBookAnimatorListener(OpenBookView view) {
      this.bookView = view;
   }
}
