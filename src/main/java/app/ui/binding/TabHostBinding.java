/*
 * Binds a tabbed host screen: a TabLayout, a ViewPager, a tab bar, page, content and overlay
 * frames, a background image and a DragFloatActionView. inflate builds the tree from one layout
 * resource and passes each child found by ID to the constructor. The binding only holds
 * references: it neither connects the TabLayout to the ViewPager nor gives the pager an adapter,
 * so both are left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;
import com.dorbelio.seelm.mvvm.view.widget.MyFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 标签容器绑定
 */
public final class TabHostBinding implements ViewBinding {

    public final FrameLayout root;
    public final DragFloatActionView floatButton;
    public final FrameLayout pageContainer;
    public final MyFrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final ImageView backgroundImage;
    public final LinearLayout tabBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabHostBinding(FrameLayout root, DragFloatActionView floatButton,
                           FrameLayout pageContainer,
                           MyFrameLayout contentFrame,
                           FrameLayout overlayFrame, ImageView backgroundImage,
                           LinearLayout tabBar, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.floatButton = floatButton;
        this.pageContainer = pageContainer;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.backgroundImage = backgroundImage;
        this.tabBar = tabBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The layout is inflated without a parent and not attached, so the FrameLayout root comes back
     * detached. Fields are filled straight from findViewById without null checks, and each result
     * is cast to its parameter type, so a view of the wrong class fails here with
     * ClassCastException.
     */
    public static TabHostBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_home, null, false);
        return new TabHostBinding((FrameLayout) root, root.findViewById(R.id.floatButton),
                root.findViewById(R.id.pageContainer), root.findViewById(R.id.contentFrame),
                root.findViewById(R.id.overlayFrame), root.findViewById(R.id.background_image),
                root.findViewById(R.id.tabBar), root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }
}
