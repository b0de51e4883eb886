/*
 * Binds the activity_login_forget_password layout into typed fields for two edit texts, a frame,
 * two icons and three text views. inflate inflates the layout detached, looks each view up by ID
 * and passes them by position, with null as the second argument. Field names differ from the IDs,
 * so use the mapping in inflate to find which view backs which field.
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

public final class SearchInputBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final EditText searchEdit;

    public final EditText inputEdit;

    public final FrameLayout resultLayout;

    public final ImageView clearIcon;

    public final ImageView searchIcon;

    public final TextView hintText;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * The argument order in inflate must match this list. Neighbours of the same type, such as the
     * three trailing TextViews, would swap silently.
     */
    public SearchInputBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            EditText searchEdit,
            EditText inputEdit,
            FrameLayout resultLayout,
            ImageView clearIcon,
            ImageView searchIcon,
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
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchInputBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root.
        View root = inflater.inflate(R.layout.activity_login_forget_password, null, false);
        // Mapping by position: et_password fills searchEdit, et_verify_code fills inputEdit, fl
        // fills resultLayout, back fills clearIcon, close_search fills searchIcon, finish_text
        // fills hintText, tv_mobile fills emptyText and count_text fills countText. No lookup is
        // null-checked.
        return new SearchInputBinding((ConstraintLayout) root, null, root.findViewById(R.id.et_password),
                root.findViewById(R.id.et_verify_code), root.findViewById(R.id.fl), root.findViewById(R.id.back),
                root.findViewById(R.id.close_search), root.findViewById(R.id.finish_text),
                root.findViewById(R.id.tv_mobile), root.findViewById(R.id.count_text));
    }
}
