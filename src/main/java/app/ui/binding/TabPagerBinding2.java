package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a relative layout with a content frame, an image, a bottom bar holding tabs, and a
 * view pager. Wiring the tabs to the pager is left to the caller.
 */
public final class TabPagerBinding2 implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout contentFrame;

  public final ImageView imageView;

  public final LinearLayout bottomBar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public TabPagerBinding2(RelativeLayout rootView, FrameLayout contentFrame,
      ImageView imageView, LinearLayout bottomBar, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
