/*
 * Wraps the view tree inflated from the activity_main layout, whose root is a RelativeLayout, and
 * exposes the navigation bar, book view and bottom container found inside it. The static inflate
 * builds the tree and hands each looked-up view to the constructor by position. getRoot returns
 * the RelativeLayout for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

public final class BookShelfBinding implements ViewBinding {

    @NonNull
    public final BottomNavigationBar navigationBar;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final OpenBookView bookView;

    @NonNull
    public final RelativeLayout bottomContainer;

    public BookShelfBinding(@NonNull RelativeLayout rootLayout, @NonNull BottomNavigationBar navigationBar, @NonNull FrameLayout frameContainer, @NonNull OpenBookView bookView, @NonNull RelativeLayout bottomContainer) {
        this.rootLayout = rootLayout;
        this.navigationBar = navigationBar;
        this.bookView = bookView;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The tree is inflated with no parent and is not attached, so the caller must add getRoot to a
     * window or container itself. The root must be a RelativeLayout, or the cast throws
     * ClassCastException.
     */
    public static BookShelfBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new BookShelfBinding((RelativeLayout) root, root.findViewById(R.id.navigationBar),
                root.findViewById(R.id.fragmentContainer), root.findViewById(R.id.bookView),
                root.findViewById(R.id.bottomContainer));
    }
}
