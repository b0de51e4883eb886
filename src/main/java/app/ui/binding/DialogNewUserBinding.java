/*
 * Looks up the new user dialog's views from dialog_new_user once: the root and the two actions,
 * tvDouble and tvConfirm, which the caller wires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Binding of the new user's welcome dialog (layout dialog_new_user).
 */
public final class DialogNewUserBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView tvDouble;

    public final TextView tvConfirm;

    public DialogNewUserBinding(LinearLayout root, TextView tvDouble, TextView tvConfirm) {
        this.root = root;
        this.tvDouble = tvDouble;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogNewUserBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is attached.
        View root = inflater.inflate(R.layout.dialog_new_user, null, false);
        // Missing ids leave fields null; a root that is not a LinearLayout throws
        // ClassCastException.
        return new DialogNewUserBinding((LinearLayout) root, root.findViewById(R.id.tvDouble),
                root.findViewById(R.id.tvConfirm));
    }
}
