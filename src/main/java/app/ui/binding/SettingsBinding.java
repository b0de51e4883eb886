/*
 * Holds the views of a settings screen whose root is a LinearLayout, together with five
 * ConstraintLayouts, a FrameLayout, images, a round avatar, a Switch, four text views and a
 * divider. Instances are made only through the constructor, which stores each argument as given.
 * There is no inflate or bind, so the caller must find the views and pass them in order; getRoot
 * returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * This is the framework android.widget.Switch, so its state is read and set through the
     * standard isChecked and setChecked calls.
     */
    @NonNull
    public final Switch enableSwitch;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * divider is typed as a plain View, so a view of any class is accepted at that position.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order is the contract. The five ConstraintLayouts and the four TextViews each
     * share a type, so swapping two of them compiles but puts the wrong view in a field.
     */
    public SettingsBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout sideLayout, @NonNull FrameLayout frameContainer, @NonNull ImageView logoImage, @NonNull ImageView avatarContent, @NonNull ImageView imageView, @NonNull RoundImageView avatarImage, @NonNull Switch enableSwitch, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView detailText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.frameContainer = frameContainer;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
