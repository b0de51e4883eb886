/*
 * Inflates the fragment_shelf layout, a FrameLayout, and exposes its top frame, two LinearLayouts,
 * TabLayout, title text and ViewPager through one binding. inflate passes each looked-up view to
 * the constructor by position, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorbelio.seelm.R;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout tabContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout tabContainer, @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The root is inflated without a parent and is not attached. It must be a FrameLayout, or the
     * cast throws ClassCastException.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_shelf, null, false);
        // Views are mapped by position: tabContainer comes from flTop, leftContainer from
        // llContent, rightContainer from llTeenager, titleText from tv_edit and viewPager from vp.
        return new TabPagerBinding((FrameLayout) root, root.findViewById(R.id.flTop), root.findViewById(R.id.llContent),
                root.findViewById(R.id.llTeenager), root.findViewById(R.id.tabLayout), root.findViewById(R.id.tv_edit),
                root.findViewById(R.id.vp));
    }
}
