/*
 * Holds seven views of a LinearLayout-rooted form with two EditText inputs; the constructor stores
 * each argument in the field of the same name and getRoot returns the root. There is no inflate or
 * bind here, so whoever builds it must supply every view in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding helper for a layout rooted in a {@link LinearLayout}.
 */
public final class EditFormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText input;
    /**
     * input and secondInput share a type, so only argument order decides which EditText each field
     * holds.
     */
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView hint;

    /**
     * label and hint are both TextViews and come last; swapping them compiles without complaint.
     */
    public EditFormBinding2(@NonNull LinearLayout root,
                            @NonNull EditText input,
                            @NonNull EditText secondInput,
                            @NonNull FrameLayout container,
                            @NonNull ImageView icon,
                            @NonNull TextView label,
                            @NonNull TextView hint) {
        this.root = root;
        this.input = input;
        this.secondInput = secondInput;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.hint = hint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
