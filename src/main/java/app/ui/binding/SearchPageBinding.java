/*
 * Holds the views of a search page under a RelativeLayout root: an input field, two frames, back
 * and clear images, four LinearLayouts, a second RelativeLayout, a RecyclerView, a SpringLayout
 * and three text views. It has no lookup method, so its creator finds the views and passes them in
 * constructor order. Where parameters share a type, swapping two still compiles but binds the
 * wrong views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchPageBinding implements ViewBinding {

    public final RelativeLayout root;

    public final EditText searchInput;

    public final FrameLayout contentFrame;

    public final FrameLayout listFrame;

    public final ImageView backButton;

    public final ImageView clearButton;

    public final LinearLayout header;

    public final LinearLayout footer;

    public final LinearLayout toolbar;

    public final LinearLayout emptyState;

    public final RelativeLayout panel;

    public final RecyclerView list;

    public final SpringLayout refresh;

    public final TextView titleText;

    public final TextView hintText;

    public final TextView statusText;

    public SearchPageBinding(RelativeLayout root, EditText searchInput,
            FrameLayout contentFrame, FrameLayout listFrame, ImageView backButton,
            ImageView clearButton, LinearLayout header, LinearLayout footer,
            LinearLayout toolbar, LinearLayout emptyState, RelativeLayout panel,
            RecyclerView list, SpringLayout refresh, TextView titleText,
            TextView hintText, TextView statusText, View unused) {
        // Values are stored without null checks, so any null argument leaves its field null.
        this.root = root;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.listFrame = listFrame;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.header = header;
        this.footer = footer;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.panel = panel;
        this.list = list;
        this.refresh = refresh;
        this.titleText = titleText;
        this.hintText = hintText;
        this.statusText = statusText;
    }

    /**
     * Returns root, the RelativeLayout passed first, not panel, the other RelativeLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
