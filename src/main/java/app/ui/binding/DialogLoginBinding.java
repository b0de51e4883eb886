/*
 * Looks up the log-in prompt from dialog_login and keeps its root and log-in text as final fields
 * for the caller to wire.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * Binding of the reader's log-in prompt (layout dialog_login).
 */
public final class DialogLoginBinding implements ViewBinding {

    public final LinearLayout root;

    public final TextView tvLogin;

    public DialogLoginBinding(LinearLayout root, TextView tvLogin) {
        this.root = root;
        this.tvLogin = tvLogin;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogLoginBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_login, null, false);
        // A missing tvLogin id leaves the field null; a root that is not a LinearLayout throws
        // ClassCastException.
        return new DialogLoginBinding((LinearLayout) root, root.findViewById(R.id.tvLogin));
    }
}
