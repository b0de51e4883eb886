/*
 * Binds the fragment_home_free layout to four typed fields: a LinearLayout root, a frame, a
 * SpaceRecyclerView and a SpringLayout. inflate builds the tree detached from any parent and
 * resolves the three children by id, and getRoot returns the root for the caller to place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpaceListBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout frame;

    public final SpaceRecyclerView recyclerView;

    public final SpringLayout refresh;

    public SpaceListBinding(LinearLayout root, FrameLayout frame,
            SpaceRecyclerView recyclerView, SpringLayout refresh) {
        this.root = root;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The free comics list: the header frame, and the list in its pull-to-refresh layout.
     */
    public static SpaceListBinding inflate(LayoutInflater inflater) {
        // attachToRoot false with a null parent gives back the layout's top view itself,
        // unattached.
        View root = inflater.inflate(R.layout.fragment_home_free, null, false);
        // Lookups are not checked, so a missing fl, rv or refresh id leaves that field null.
        return new SpaceListBinding((LinearLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.rv), root.findViewById(R.id.refresh));
    }
}
