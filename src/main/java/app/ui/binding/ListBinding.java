/*
 * Holds a LinearLayout root and five child views in public final fields. The class looks up
 * nothing itself: the caller finds each view and passes it in, and getRoot returns the root it was
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * 视图绑定类，根布局为 LinearLayout。
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final SpaceRecyclerView recyclerView;
    @NonNull
    public final SpringLayout refreshLayout;
    @NonNull
    public final TextView hintText;

    /**
     * Arguments bind by position. The constructor copies them as given and makes no lookups or
     * checks of its own.
     */
    public ListBinding(@NonNull LinearLayout rootView,
                       @NonNull FrameLayout headerFrame,
                       @NonNull ImageView emptyImage,
                       @NonNull SpaceRecyclerView recyclerView,
                       @NonNull SpringLayout refreshLayout,
                       @NonNull TextView hintText) {
        this.rootView = rootView;
        this.headerFrame = headerFrame;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
