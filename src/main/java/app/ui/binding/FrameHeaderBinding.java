/*
 * Binds the activity_free layout. inflate finds three children by id and hands them, with the
 * LinearLayout root, to the constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class FrameHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public FrameHeaderBinding(LinearLayout rootView,
      FrameLayout frameLayout, FrameLayout frameLayout2,
      ImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The free comics page: the header frame with its back icon, and the fragment container.
   */
  public static FrameHeaderBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root receives its LayoutParams only when the caller attaches it.
    View root = inflater.inflate(R.layout.activity_free, null, false);
    // fl fills frameLayout, fragmentContainer goes to the second FrameLayout parameter and
    // icon_image fills imageView. None of these lookups is null-checked.
    return new FrameHeaderBinding((LinearLayout) root, root.findViewById(R.id.fl),
        root.findViewById(R.id.fragmentContainer), root.findViewById(R.id.icon_image));
  }
}
