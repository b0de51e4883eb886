/*
 * Binds a ConstraintLayout-rooted form with two EditText fields, built by inflate from
 * R.layout.activity_safe_change_password. inflate looks up eight children by id and hands them to
 * the constructor in parameter order. The constructor copies them into fields, and getRoot returns
 * the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * View binding helper for a layout rooted in a {@link ConstraintLayout}.
 */
public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText input;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;

    /**
     * input and secondInput, and the three TextViews, share types, so only argument order decides
     * which view each field holds.
     */
    public ProfileEditBinding(@NonNull ConstraintLayout root,
                              @NonNull ConstraintLayout editLayout,
                              @NonNull EditText input,
                              @NonNull EditText secondInput,
                              @NonNull FrameLayout container,
                              @NonNull ImageView icon,
                              @NonNull ImageView avatar,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitle,
                              @NonNull TextView footer) {
        this.root = root;
        this.input = input;
        this.secondInput = secondInput;
        this.container = container;
        this.icon = icon;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The layout's root element must be a ConstraintLayout, or the cast inside throws
     * ClassCastException.
     */
    public static ProfileEditBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the caller
        // attaches the view.
        View root = inflater.inflate(R.layout.activity_safe_change_password, null, false);
        // By position, et_password fills input, et_verify_code secondInput, fl container,
        // left_icon icon, avatar avatar, title_text titleText, tv_mobile subtitle and footer
        // footer.
        return new ProfileEditBinding((ConstraintLayout) root, null, root.findViewById(R.id.et_password),
                root.findViewById(R.id.et_verify_code), root.findViewById(R.id.fl), root.findViewById(R.id.left_icon),
                root.findViewById(R.id.avatar), root.findViewById(R.id.title_text), root.findViewById(R.id.tv_mobile),
                root.findViewById(R.id.footer));
    }
}
