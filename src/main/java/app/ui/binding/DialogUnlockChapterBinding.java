/*
 * Groups the views of one inflated sheet into final fields, so callers reach each one by name
 * instead of searching the tree again. The constructor only stores what it is handed. getRoot
 * returns the top ConstraintLayout, the view every other field sits under.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the unlock-by-ad sheet (layout dialog_unlock_chapter); no bind method, the
 * caller looks each view up and passes it.
 */
public final class DialogUnlockChapterBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View divider;

    public final ImageView paymentIcon;

    public final ImageView pulseAnimator;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
     * it references, so one call shows or hides the whole animated icon set.
     */
    public final Group animatorIcon;

    /**
     * A Guideline is an invisible anchor that other views constrain to; it takes no space and is
     * never drawn.
     */
    public final Guideline centerGuide;

    public final ImageView instructionIcon;

    public final LinearLayout instructionContainer;

    public final TextView numberOfTimes;

    public final TextView descriptionText;

    public final TextView tvContent;

    public final TextView tvTitleTip;

    public final View errorHint;

    public final TextView watchAd;

    /**
     * Each argument is stored as given with no null check, so a view the caller failed to find
     * stays null here and fails only when a caller uses that field.
     */
    public DialogUnlockChapterBinding(ConstraintLayout root, View divider, ImageView paymentIcon, ImageView pulseAnimator,
            Group animatorIcon, Guideline centerGuide, ImageView instructionIcon, LinearLayout instructionContainer,
            TextView numberOfTimes, TextView descriptionText, TextView tvContent, TextView tvTitleTip, View errorHint,
            TextView watchAd) {
        this.root = root;
        this.divider = divider;
        this.paymentIcon = paymentIcon;
        this.pulseAnimator = pulseAnimator;
        this.animatorIcon = animatorIcon;
        this.centerGuide = centerGuide;
        this.instructionIcon = instructionIcon;
        this.instructionContainer = instructionContainer;
        this.numberOfTimes = numberOfTimes;
        this.descriptionText = descriptionText;
        this.tvContent = tvContent;
        this.tvTitleTip = tvTitleTip;
        this.errorHint = errorHint;
        this.watchAd = watchAd;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
