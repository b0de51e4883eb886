/*
 * Holds ten views of a LinearLayout-rooted layout with a RoundImageView; the constructor copies
 * each argument into the field of the same name and getRoot returns the root. Nothing here
 * inflates or looks up views, so the caller must supply every one in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

/**
 * View binding helper for a layout rooted in a {@link LinearLayout}.
 */
public final class RoundAvatarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    /**
     * Typed as RoundImageView rather than ImageView, so only that subclass can be passed here.
     */
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView bioText;
    @NonNull
    public final TextView statusText;

    /**
     * The four TextView parameters come last, in the order nameText, ageText, bioText, statusText;
     * swapping two of them still compiles and binds the wrong text.
     */
    public RoundAvatarBinding(@NonNull LinearLayout root,
                              @NonNull ImageView image,
                              @NonNull ImageView icon,
                              @NonNull LinearLayout layoutOne,
                              @NonNull LinearLayout layoutTwo,
                              @NonNull RoundImageView avatar,
                              @NonNull TextView nameText,
                              @NonNull TextView ageText,
                              @NonNull TextView bioText,
                              @NonNull TextView statusText) {
        this.root = root;
        this.image = image;
        this.icon = icon;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.avatar = avatar;
        this.nameText = nameText;
        this.ageText = ageText;
        this.bioText = bioText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
