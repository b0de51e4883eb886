/*
 * Holds a LinearLayout root with a tab bar, a title text and a ViewPager, all passed in by the
 * caller since no inflate or bind exists here; getRoot returns the root, and fields are stored as
 * given, null included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

public final class TabPageBinding implements ViewBinding {

    public final LinearLayout root;

    public final LinearLayout tabBar;

    public final TextView titleText;

    public final ViewPager pager;

    public TabPageBinding(LinearLayout root, LinearLayout tabBar, TextView titleText,
            ViewPager pager) {
        this.root = root;
        this.tabBar = tabBar;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
