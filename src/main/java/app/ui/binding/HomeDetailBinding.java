/*
 * Keeps typed references to nineteen views of the fragment_welfare layout, among them a
 * SpringScrollView, two RecyclerViews and a SpringLayout. inflate looks each one up by id and
 * passes it by position into a 24-parameter constructor, which copies them into public final
 * fields. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class HomeDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final FrameLayout footerFrame;

  public final ImageView imageView;

  public final ImageView coverImage;

  public final ImageView avatarImage;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout actionLayout;

  /**
   * Must be a SpringScrollView in the layout; any other view type under R.id.scrollView throws
   * ClassCastException during inflate.
   */
  public final SpringScrollView scrollView;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public final SpringLayout springLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView countText;

  public final TextView descText;

  /**
   * Parameters are matched only by position: constraintLayout becomes contentLayout,
   * constraintLayout2 becomes headerLayout and frameLayout2 becomes footerFrame. Many parameters
   * share a type, so a swapped argument compiles and binds the wrong view without any error.
   */
  public HomeDetailBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, FrameLayout frameLayout2,
      ImageView backgroundImage, ImageView imageView, ImageView coverImage,
      ImageView avatarImage,
      ConstraintLayout infoLayout, ConstraintLayout actionLayout,
      SpringScrollView scrollView,
      RecyclerView recyclerView, RecyclerView secondRecyclerView,
      SpringLayout springLayout,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      TextView titleText, TextView textView3,
      TextView subtitleText, TextView priceText,
      TextView countText, TextView descText, TextView textView4) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentLayout = constraintLayout;
    this.headerLayout = constraintLayout2;
    this.footerFrame = frameLayout2;
    this.imageView = imageView;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.springLayout = springLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.descText = descText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The welfare tab (fragment_welfare). The dropped views have no place in it and go as null.
   */
  public static HomeDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML until the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_welfare, null, false);
    // The five nulls sit at argument positions 6, 16, 17, 19 and 24. Counting from there,
    // R.id.imageView is argument 7 and R.id.titleText is argument 18, so adding or removing one
    // argument shifts every view after it. No lookup is checked, so an absent id leaves its field
    // null.
    return new HomeDetailBinding((ConstraintLayout) root, root.findViewById(R.id.frameLayout),
        root.findViewById(R.id.contentLayout), root.findViewById(R.id.headerLayout),
        root.findViewById(R.id.footerFrame), null, root.findViewById(R.id.imageView),
        root.findViewById(R.id.coverImage), root.findViewById(R.id.avatarImage),
        root.findViewById(R.id.infoLayout), root.findViewById(R.id.actionLayout),
        root.findViewById(R.id.scrollView), root.findViewById(R.id.recyclerView),
        root.findViewById(R.id.secondRecyclerView), root.findViewById(R.id.springLayout), null, null,
        root.findViewById(R.id.titleText), null, root.findViewById(R.id.subtitleText),
        root.findViewById(R.id.priceText), root.findViewById(R.id.countText),
        root.findViewById(R.id.descText), null);
  }
}
