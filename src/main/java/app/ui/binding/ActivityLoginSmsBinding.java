/*
 * Holds typed references to the views of the activity_login_sms layout so callers do not repeat
 * lookups. inflate builds the view tree with no parent, finds each view by id and passes the views
 * to the constructor by position. The constructor keeps most of them in public final fields, and
 * getRoot returns the root for the caller to show. Field names differ from the ids they receive:
 * for example, searchIcon holds the view whose id is iv_back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 视图绑定类，根布局为 ConstraintLayout。部分构造参数未保存为字段。
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout clearFrame;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView cancelText;

    /**
     * Parameters are matched by position only. container and labelText are accepted but never
     * stored, and inflate passes null for both.
     */
    public ActivityLoginSmsBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout container,
                             @NonNull EditText searchInput,
                             @NonNull FrameLayout clearFrame,
                             @NonNull ImageView searchIcon,
                             @NonNull ImageView voiceIcon,
                             @NonNull LinearLayout historyLayout,
                             @NonNull LinearLayout tagLayout,
                             @NonNull LinearLayout resultLayout,
                             @NonNull TextView labelText,
                             @NonNull TextView hintText,
                             @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearFrame = clearFrame;
        this.searchIcon = searchIcon;
        this.voiceIcon = voiceIcon;
        this.historyLayout = historyLayout;
        this.tagLayout = tagLayout;
        this.resultLayout = resultLayout;
        this.hintText = hintText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static ActivityLoginSmsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, so the caller
        // must attach getRoot(), for example through setContentView.
        View root = inflater.inflate(R.layout.activity_login_sms, null, false);
        // The cast throws ClassCastException unless the layout's root element is a
        // ConstraintLayout. Lookups are not null-checked, so every id must exist in the layout.
        // The positional mapping is et to searchInput, fl to clearFrame, l_c to voiceIcon,
        // tv_protocol to hintText and tv_again to cancelText.
        return new ActivityLoginSmsBinding((ConstraintLayout) root, null, root.findViewById(R.id.et), root.findViewById(R.id.fl),
                root.findViewById(R.id.iv_back), root.findViewById(R.id.l_c), root.findViewById(R.id.history_layout),
                root.findViewById(R.id.tag_layout), root.findViewById(R.id.result_layout), null,
                root.findViewById(R.id.tv_protocol), root.findViewById(R.id.tv_again));
    }
}
