/*
 * Binds the activity_safe_bind_mobile layout into typed fields for two edit texts, a frame, two
 * icons and two text views. inflate inflates the layout detached, looks each view up by ID and
 * passes them by position, passing null as the second argument. Field names differ from the IDs,
 * so follow the mapping in inflate when you trace a view.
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

public final class SearchFormBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final EditText searchEdit;

    public final EditText inputEdit;

    public final FrameLayout resultLayout;

    public final ImageView clearIcon;

    public final ImageView searchIcon;

    public final TextView hintText;

    public final TextView emptyText;

    /**
     * Positional, with several same-typed neighbours, so the order of the arguments in inflate
     * must stay in step with this list.
     */
    public SearchFormBinding(
            ConstraintLayout root,
            ConstraintLayout contentLayout,
            EditText searchEdit,
            EditText inputEdit,
            FrameLayout resultLayout,
            ImageView clearIcon,
            ImageView searchIcon,
            TextView hintText,
            TextView emptyText
    ) {
        this.root = root;
        this.searchEdit = searchEdit;
        this.inputEdit = inputEdit;
        this.resultLayout = resultLayout;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.hintText = hintText;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SearchFormBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller adds the root.
        View root = inflater.inflate(R.layout.activity_safe_bind_mobile, null, false);
        // Mapping by position: et_mobile fills searchEdit, et_verify_code fills inputEdit, fl
        // fills resultLayout, iv_back fills clearIcon, iv_clear fills searchIcon, tv_hint fills
        // hintText and tv_send fills emptyText. The lookups are not checked.
        return new SearchFormBinding((ConstraintLayout) root, null, root.findViewById(R.id.et_mobile),
                root.findViewById(R.id.et_verify_code), root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_clear), root.findViewById(R.id.tv_hint), root.findViewById(R.id.tv_send));
    }
}
