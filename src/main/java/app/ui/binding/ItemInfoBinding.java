/*
 * Holds typed references to the views of a ConstraintLayout-rooted item: two images and two texts.
 * The constructor copies the views it is given with no checks, so a null argument stays null in
 * its field, and getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ItemInfoBinding(ConstraintLayout rootView, ImageView imageView,
      ImageView iconView, TextView titleText,
      TextView subtitleText, TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
