package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the same set of views as VerifyCodeBinding, with a verify-code view, a frame, an image and
 * a text under a linear root. The fields are fixed after construction.
 */
public final class VerifyCodeItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final VerifyCodeView codeView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * Views are stored as passed. Nothing here checks them for null or checks that they belong to
   * rootView.
   */
  public VerifyCodeItemBinding(LinearLayout rootView, VerifyCodeView codeView,
      FrameLayout frameLayout, ImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
