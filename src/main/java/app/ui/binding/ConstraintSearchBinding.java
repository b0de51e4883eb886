/*
 * Binds the activity_login_password layout into typed fields for two edit texts, a frame, three
 * icons and three text views. inflate inflates the layout detached, looks each view up by ID and
 * passes them by position. Field names and layout IDs differ, so use the mapping in inflate when
 * you trace a view: for example, etMobile lands in searchEdit and etPassword lands in inputEdit.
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

public final class ConstraintSearchBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final EditText searchEdit;

    public final EditText inputEdit;

    public final FrameLayout resultLayout;

    public final ImageView clearIcon;

    public final ImageView searchIcon;

    public final ImageView closeIcon;

    public final TextView hintText;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * Several neighbouring parameters share a type, so the argument order in inflate must match
     * this list exactly; a swap compiles without complaint.
     */
    public ConstraintSearchBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            EditText searchEdit,
            EditText inputEdit,
            FrameLayout resultLayout,
            ImageView clearIcon,
            ImageView searchIcon,
            ImageView closeIcon,
            TextView hintText,
            TextView emptyText,
            TextView countText
    ) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.inputEdit = inputEdit;
        this.resultLayout = resultLayout;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ConstraintSearchBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, for the caller to add.
        View root = inflater.inflate(R.layout.activity_login_password, null, false);
        // The mapping is by position: fl goes to resultLayout, ivBack to clearIcon, ivMobileClear
        // to searchIcon, ivPasswordClear to closeIcon, tvForget to hintText, tvLogin to emptyText
        // and tvProtocol to countText. None of these lookups is null-checked.
        return new ConstraintSearchBinding((ConstraintLayout) root, null, root.findViewById(R.id.etMobile),
                root.findViewById(R.id.etPassword), root.findViewById(R.id.fl), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.ivMobileClear), root.findViewById(R.id.ivPasswordClear),
                root.findViewById(R.id.tvForget), root.findViewById(R.id.tvLogin), root.findViewById(R.id.tvProtocol));
    }
}
