/*
 * Binds an already inflated LinearLayout item holding a RatioImageView, a title, and a value with
 * its label. bind walks the children in a fixed order, throws on the first one missing and names
 * it. The same root doubles as footerLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

public final class RatioImageItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RatioImageView ratioImageView;

  public final TextView titleText;

  public final LinearLayout footerLayout;

  public final TextView valueText;

  public final TextView labelText;

  public RatioImageItemBinding(LinearLayout rootView,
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

  public static RatioImageItemBinding bind(View rootView) {
    int id;
    // Each failed lookup records its id and breaks to the code after this block, so the return is
    // reached only when all four lookups succeed.
    missingId: {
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

      // Taken from the root rather than looked up, so footerLayout is always the same object as
      // rootView and can never cause the missing-view error.
      LinearLayout footerLayout = (LinearLayout) rootView;

      TextView valueText = rootView.findViewById(R.id.valueText);
      if (valueText == null) {
        id = R.id.valueText;
        break missingId;
      }

      TextView labelText = rootView.findViewById(R.id.labelText);
      if (labelText == null) {
        id = R.id.labelText;
        break missingId;
      }

      return new RatioImageItemBinding((LinearLayout) rootView, ratioImageView, titleText,
          footerLayout, valueText, labelText);
    }
    // getResourceName yields package:id/name, so the message pinpoints the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
