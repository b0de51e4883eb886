/*
 * Builds a looping scale pulse for a view from two matched ObjectAnimators, one for each axis,
 * combined in an AnimatorSet. The set is returned without being started, so the caller decides
 * when to start and cancel it.
 */
package app.pay.bridge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScalePulseAnimator {

    // Endlessly scales the view from 1 to the given factor and back on both axes.
    @SuppressLint("WrongConstant")
    public static final AnimatorSet createScalePulse(View view, float scale) {
        AnimatorSet set = new AnimatorSet();
        // Keyframes 1, scale, 1 over 4000 ms put the peak at the 2-second midpoint and end each
        // cycle at normal size; for scale 1.1 the view grows by 10% and shrinks back.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, scale, 1.0F}).setDuration(4000L);
        Intrinsics.checkNotNullExpressionValue(scaleXAnimator, "scaleX");
        // A repeat count of -1 equals ValueAnimator.INFINITE, so the animation never ends on its
        // own.
        scaleXAnimator.setRepeatCount(-1);
        scaleXAnimator.setRepeatMode(-1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, scale, 1.0F}).setDuration(4000L);
        Intrinsics.checkNotNullExpressionValue(scaleYAnimator, "scaleY");
        scaleYAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatMode(-1);
        // Both axes run together with equal durations, so the scaling stays uniform.
        set.playTogether(scaleXAnimator, scaleYAnimator);
        return set;
    }
}
