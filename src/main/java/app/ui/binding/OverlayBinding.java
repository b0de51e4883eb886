package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定类，根布局为 FrameLayout。部分构造参数未保存为字段。
 */
public final class OverlayBinding implements ViewBinding {
    /**
     * This is the view handed back by getRoot(). The binding keeps references only and never
     * inflates or attaches anything itself.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    /**
     * Arguments are positional. Callers must pass them in this order even though not every one
     * becomes a field.
     */
    public OverlayBinding(@NonNull FrameLayout rootView,
                          @NonNull ImageView iconView,
                          @NonNull TextView unusedView,
                          @NonNull TextView labelView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
