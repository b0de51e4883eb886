/*
 * Binds an already inflated view whose root is a LinearLayout holding a RatioImageView and three
 * texts. bind checks each looked-up child in order and throws on the first absent one, giving its
 * resource name. The root itself serves as the footer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

public final class RatioImageCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RatioImageView ratioImageView;

  public final TextView titleText;

  public final LinearLayout footerLayout;

  public final TextView valueText;

  public final TextView labelText;

  public RatioImageCardBinding(LinearLayout rootView,
      RatioImageView ratioImageView, TextView titleText,
      LinearLayout footerLayout, TextView valueText,
      TextView labelText) {
    this.rootView = rootView;
    this.ratioImageView = ratioImageView;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RatioImageCardBinding bind(View rootView) {
    int id;
    missingId: {
      // R.id.imageView must hold a RatioImageView; a plain ImageView there throws
      // ClassCastException.
      RatioImageView ratioImageView = rootView.findViewById(R.id.imageView);
      if (ratioImageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // The footer is the root itself, so footerLayout and rootView refer to one view and need no
      // lookup or null check.
      LinearLayout footerLayout = (LinearLayout) rootView;

      // valueText comes from R.id.infoText here, whereas RatioImageItemBinding reads
      // R.id.valueText for the same field.
      TextView valueText = rootView.findViewById(R.id.infoText);
      if (valueText == null) {
        id = R.id.infoText;
        break missingId;
      }

      TextView labelText = rootView.findViewById(R.id.labelText);
      if (labelText == null) {
        id = R.id.labelText;
        break missingId;
      }

      return new RatioImageCardBinding((LinearLayout) rootView, ratioImageView, titleText,
          footerLayout, valueText, labelText);
    }
    // The first missing id is reported in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
