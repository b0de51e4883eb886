/*
 * Binds an editable form screen. inflate builds the whole view tree from one layout resource,
 * looks up each child by ID, and hands the results to the constructor, which keeps them in public
 * final fields. Callers then get typed access to three text inputs, an avatar frame, three image
 * buttons and two text views, and getRoot returns the ConstraintLayout at the top.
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

/**
 * 可编辑表单绑定
 */
public final class EditFormBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final FrameLayout avatarFrame;
    public final ImageView clearButton;
    public final ImageView eyeButton;
    public final ImageView iconButton;
    public final TextView errorView;
    public final TextView hintView;

    public EditFormBinding(ConstraintLayout root,
                          ConstraintLayout formatLabel,
                          EditText nameInput,
                          EditText phoneInput,
                          EditText emailInput,
                          FrameLayout avatarFrame,
                          ImageView clearButton,
                          ImageView eyeButton,
                          ImageView clockIcon,
                          TextView errorView,
                          TextView hintView) {
        this.root = root;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.avatarFrame = avatarFrame;
        this.clearButton = clearButton;
        this.eyeButton = eyeButton;
        this.iconButton = clockIcon;
        this.errorView = errorView;
        this.hintView = hintView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and has
     * no parent layout params, and the caller must add it to a container or window itself. The
     * root is cast to ConstraintLayout, and each findViewById result is cast to its parameter type
     * without a null check, so an ID missing from the layout leaves its field null instead of
     * throwing.
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_safe_change_bind_mobile, null, false);
        return new EditFormBinding((ConstraintLayout) root, null, root.findViewById(R.id.et_mobile),
                root.findViewById(R.id.et_verify_code), root.findViewById(R.id.et_password), root.findViewById(R.id.fl),
                root.findViewById(R.id.fl_back), root.findViewById(R.id.iv_clear), root.findViewById(R.id.iv_clear_pwd),
                root.findViewById(R.id.tv_resend), root.findViewById(R.id.tv_finish));
    }
}
