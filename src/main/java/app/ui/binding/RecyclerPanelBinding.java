/*
 * Binds a panel holding an icon, a list container, a RecyclerView and a text view. bind checks
 * four child IDs in a fixed order and throws at the first absent one. Only after all four are
 * found does it cast the passed view to the LinearLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 循环面板绑定
 */
public final class RecyclerPanelBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView iconView;
    public final LinearLayout listContainer;
    public final RecyclerView listView;
    public final TextView emptyView;

    public RecyclerPanelBinding(LinearLayout root, ImageView iconView,
                                 LinearLayout listContainer,
                                 RecyclerView listView,
                                 TextView emptyView) {
        this.root = root;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * For example, if image and list_container are present but recycler_view is not, id equals
     * R.id.recycler_view when the checks fall through, and the message names that ID.
     */
    public static RecyclerPanelBinding bind(View view) {
        int id = R.id.image;
        ImageView iconView = (ImageView) view.findViewById(id);
        if (iconView != null) {
            id = R.id.list_container;
            LinearLayout listContainer = (LinearLayout) view.findViewById(id);
            if (listContainer != null) {
                id = R.id.recycler_view;
                RecyclerView listView = (RecyclerView) view.findViewById(id);
                if (listView != null) {
                    id = R.id.title;
                    TextView emptyView = (TextView) view.findViewById(id);
                    if (emptyView != null) {
                        // Because this cast happens only after every child is found, a root that
                        // is not a LinearLayout raises a ClassCastException only when all four IDs
                        // exist.
                        return new RecyclerPanelBinding((LinearLayout) view, iconView,
                                listContainer, listView, emptyView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
