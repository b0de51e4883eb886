/*
 * Binds a card that shows a PercentView together with title, subtitle, value, unit, caption and
 * footer texts and a divider. inflate builds the view tree from one layout resource, fetches each
 * child by ID, and passes them to the constructor in parameter order. Callers then reach the views
 * through public final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.PercentView;

/**
 * 百分比卡片绑定
 */
public final class PercentCardBinding implements ViewBinding {

    public final FrameLayout root;
    public final TextView titleView;
    public final PercentView percentView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView unitView;
    public final TextView captionView;
    public final TextView footerView;
    public final View divider;

    public PercentCardBinding(FrameLayout root,
                         TextView titleView,
                         PercentView percentView,
                         TextView subtitleView,
                         TextView valueView,
                         TextView unitView,
                         TextView captionView,
                         TextView footerView,
                         View divider) {
        this.root = root;
        this.titleView = titleView;
        this.percentView = percentView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.captionView = captionView;
        this.footerView = footerView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflation uses a null parent with attachToRoot false, so the FrameLayout comes back detached
     * and the caller must attach it. Lookups are not checked, so an ID absent from the layout
     * leaves its field null, and a view of the wrong class fails when it is cast to its parameter
     * type.
     */
    public static PercentCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_new_version, null, false);
        return new PercentCardBinding((FrameLayout) root, root.findViewById(R.id.titleView),
                root.findViewById(R.id.percentView), root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.valueView), root.findViewById(R.id.unitView),
                root.findViewById(R.id.captionView), root.findViewById(R.id.footerView),
                root.findViewById(R.id.divider));
    }
}
