/*
 * Binds the dialog_wallet_service layout. inflate builds the tree without a parent, looks up three
 * children and passes them to the constructor, which keeps two of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 视图绑定类，根布局为 FrameLayout。部分构造参数未保存为字段。
 */
public final class OverlayBinding implements ViewBinding {
    /**
     * This is the view handed back by getRoot(). inflate() makes the views of
     * dialog_wallet_service; the binding never attaches anything itself.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * The middle TextView parameter, fed from service_title, is not stored. labelView receives
     * service_text and iconView receives the ivClose view.
     */
    public OverlayBinding(@NonNull FrameLayout rootView,
                          @NonNull ImageView iconView,
                          @NonNull TextView unusedView,
                          @NonNull TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * Narrows the return type to FrameLayout, which an overriding method may do, so callers get
     * the root as a FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OverlayBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_wallet_service, null, false);
        // The cast needs a FrameLayout root. Lookups are unchecked, so all three ids must exist in
        // the layout.
        return new OverlayBinding((FrameLayout) root, root.findViewById(R.id.ivClose),
                root.findViewById(R.id.service_title), root.findViewById(R.id.service_text));
    }
}
