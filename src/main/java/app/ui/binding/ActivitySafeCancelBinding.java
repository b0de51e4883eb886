/*
 * Gives typed fields for the views of the activity_safe_cancel layout so callers skip repeated
 * lookups. inflate builds the view tree from that layout, finds five child views by id and hands
 * them with the root to the constructor. getRoot returns that root for the caller to attach, for
 * example as an activity's content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ActivitySafeCancelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final EditText input;

    public final FrameLayout container;

    public final ImageView clearButton;

    public final TextView hint;

    public final TextView action;

    public ActivitySafeCancelBinding(ConstraintLayout root, EditText input, FrameLayout container,
            ImageView clearButton, TextView hint, TextView action) {
        this.root = root;
        this.input = input;
        this.container = container;
        this.clearButton = clearButton;
        this.hint = hint;
        this.action = action;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySafeCancelBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own top view, detached, so
        // the caller attaches it later.
        View root = inflater.inflate(R.layout.activity_safe_cancel, null, false);
        // A lookup that finds no view yields null, and that null is stored in the field as is.
        return new ActivitySafeCancelBinding((ConstraintLayout) root, root.findViewById(R.id.et_reason), root.findViewById(R.id.fl),
                root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_username), root.findViewById(R.id.tv_message));
    }
}
