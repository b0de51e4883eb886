/*
 * Keeps typed references to the views of the activity_message layout. The static inflate builds
 * the tree and looks up five children by id. It passes them with the root to the constructor, and
 * getRoot hands back that RelativeLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ActivityMessageBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout contentFrame;

  public final ImageView imageView;

  public final LinearLayout bottomBar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public ActivityMessageBinding(RelativeLayout rootView, FrameLayout contentFrame,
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

  public static ActivityMessageBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the root and gives it LayoutParams.
    View root = inflater.inflate(R.layout.activity_message, null, false);
    // Ids map to fields as fl to contentFrame, imgBack to imageView, llTab to bottomBar and vp to
    // viewPager. None of the lookups is checked, so a missing id leaves that field null, while a
    // root that is not a RelativeLayout throws ClassCastException.
    return new ActivityMessageBinding((RelativeLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.imgBack),
        root.findViewById(R.id.llTab), root.findViewById(R.id.tabLayout), root.findViewById(R.id.vp));
  }
}
