/*
 * Inflates simple_image_card and binds its inner frame, image and text. inflate checks the three
 * children in order and throws on the first one that is absent, naming it by resource name, so a
 * binding it returns never holds null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

public final class ImageCardBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView textView;

  public ImageCardBinding(FrameLayout rootView, FrameLayout frameLayout,
      ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ImageCardBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.simple_image_card, null, false);
    int id;
    // A failed lookup stores its id and breaks out of this block, which skips the return and
    // reaches the throw.
    missingId: {
      FrameLayout frameLayout = root.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }

      ImageView imageView = root.findViewById(R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView textView = root.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      // The root itself must be a FrameLayout; frameLayout is a separate child found by
      // R.id.frameLayout.
      return new ImageCardBinding((FrameLayout) root, frameLayout, imageView, textView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
