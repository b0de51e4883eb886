/*
 * Holds the views of a message list screen whose root is a SpringLayout, alongside a LinearLayout
 * container, a RecyclerView and a second SpringLayout. Instances are built only through the
 * constructor, which stores each argument unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class FragmentMessageSystemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpringLayout footerSpring;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * The second parameter, linearLayout, is stored as listContainer. getRoot returns
     * springLayout, not footerSpring.
     */
    public FragmentMessageSystemBinding(@NonNull SpringLayout springLayout,
                              @NonNull LinearLayout linearLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SpringLayout footerSpring) {
        this.springLayout = springLayout;
        this.listContainer = linearLayout;
        this.recyclerView = recyclerView;
        this.footerSpring = footerSpring;
    }

    @Override
    @NonNull
    public View getRoot() {
        return springLayout;
    }
}
