/*
 * Binds a ConstraintLayout-rooted screen with one EditText, built by inflate from
 * R.layout.activity_safe_set_password. inflate looks up five children by id and passes them to the
 * constructor in parameter order. The constructor stores them in fields, and getRoot returns the
 * inflated root.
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
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText input;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView label;

    /**
     * iconOne and iconTwo share a type, so only their argument order decides which ImageView each
     * field holds.
     */
    public SearchBarBinding(@NonNull ConstraintLayout root,
                            @NonNull ConstraintLayout searchLayout,
                            @NonNull EditText input,
                            @NonNull FrameLayout container,
                            @NonNull ImageView iconOne,
                            @NonNull ImageView iconTwo,
                            @NonNull TextView label) {
        this.root = root;
        this.input = input;
        this.container = container;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.label = label;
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
    public static SearchBarBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied until the view is
        // attached.
        View root = inflater.inflate(R.layout.activity_safe_set_password, null, false);
        // By position, et_password fills input, fl container, iv_back iconOne, iv_password_clear
        // iconTwo and tv_finish label.
        return new SearchBarBinding((ConstraintLayout) root, null, root.findViewById(R.id.et_password),
                root.findViewById(R.id.fl), root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_password_clear),
                root.findViewById(R.id.tv_finish));
    }
}
