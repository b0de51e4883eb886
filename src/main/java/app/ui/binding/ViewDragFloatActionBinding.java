/*
 * Binds the floating action view. Unlike a lookup that lets nulls through, bind checks both
 * children and throws if either is missing. getRoot returns the concrete FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

/**
 * Binding of view_drag_float_action: the floating image and its close icon.
 */
public final class ViewDragFloatActionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView iv;

  public final ImageView ivClose;

  public ViewDragFloatActionBinding(FrameLayout rootView, ImageView iv, ImageView ivClose) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers get the concrete type without
   * a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDragFloatActionBinding bind(View root) {
    // id is reassigned before each lookup, so when a lookup fails the throw below names the id
    // that was missing: iv first, then ivClose.
    int id = R.id.iv;
    ImageView iv = root.findViewById(id);
    if (iv != null) {
      id = R.id.ivClose;
      ImageView ivClose = root.findViewById(id);
      if (ivClose != null) {
        return new ViewDragFloatActionBinding((FrameLayout) root, iv, ivClose);
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the int id into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
