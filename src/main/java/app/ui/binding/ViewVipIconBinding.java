/*
 * Holds typed references to a ConstraintLayout root and three of its children. The constructor
 * copies them without checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_vip_icon: an image, a tip and a title. The extra ConstraintLayout argument
 * is ignored.
 */
public final class ViewVipIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView tipText;

  public final TextView titleText;

  public ViewVipIconBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ImageView imageView,
      TextView tipText, TextView titleText) {
    // tipText and titleText are both TextViews, so only the argument order tells them apart.
    this.rootView = rootView;
    this.imageView = imageView;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
