package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a constraint item with an image and two texts. The extra ConstraintLayout argument
 * is ignored.
 */
public final class ConstraintTextBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The constraintLayout argument is not kept, so only the root is exposed as a ConstraintLayout.
   */
  public ConstraintTextBinding2(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, ImageView imageView,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
