/*
 * Inflates the item_frame layout and binds its FrameLayout root to two child views. inflate checks
 * each lookup and throws with the name of the first id it could not find, instead of returning a
 * partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 视图绑定类，根布局为 FrameLayout。
 */
public final class FrameItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView emptyText;

    public FrameItemBinding(@NonNull FrameLayout rootView,
                            @NonNull FrameLayout contentFrame,
                            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the tree detached; the caller must add getRoot() to a container.
        View root = inflater.inflate(R.layout.item_frame, null, false);
        // 记录当前查找的 ID，缺失时用于报错信息
        int id = R.id.contentFrame;
        // contentFrame is looked up first, so when both ids are missing the message names
        // contentFrame.
        FrameLayout contentFrame = root.findViewById(R.id.contentFrame);
        if (contentFrame != null) {
            id = R.id.emptyText;
            TextView emptyText = root.findViewById(R.id.emptyText);
            if (emptyText != null) {
                // The cast throws ClassCastException if item_frame's root element is not a
                // FrameLayout.
                return new FrameItemBinding((FrameLayout) root, contentFrame, emptyText);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
