/*
 * Binds an already inflated card view, whose root must be a CardView, to typed fields. bind looks
 * up four children in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. It builds the binding only when all four are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

public final class CardInfoBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView imageView;

  public final ImageView iconView;

  public final LinearLayout linearLayout;

  public final TextView textView;

  public CardInfoBinding(CardView rootView, ImageView imageView,
      ImageView iconView, LinearLayout linearLayout,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconView = iconView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CardInfoBinding bind(View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block, which skips the return and
    // falls through to the throw below.
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ImageView iconView = rootView.findViewById(R.id.iconView);
      if (iconView == null) {
        id = R.id.iconView;
        break missingId;
      }

      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      // The text field comes from R.id.nameText, not from an id called textView.
      TextView textView = rootView.findViewById(R.id.nameText);
      if (textView == null) {
        id = R.id.nameText;
        break missingId;
      }

      return new CardInfoBinding((CardView) rootView, imageView, iconView, linearLayout, textView);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
