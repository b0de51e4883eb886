/*
 * Inflates activity_teenager_password_reconfirm into the same set of views as VerifyCodeBinding,
 * using the same ids codeView, frameLayout, imageView and textView. inflate does no null checks,
 * so an absent id leaves its field null, while a root other than a LinearLayout throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class VerifyCodeCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final VerifyCodeView codeView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView textView;

  public VerifyCodeCardBinding(LinearLayout rootView,
      VerifyCodeView codeView, FrameLayout frameLayout,
      ImageView imageView, TextView textView) {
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

  public static VerifyCodeCardBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_teenager_password_reconfirm, null, false);
    // Arguments follow the constructor order. R.id.codeView must be a VerifyCodeView, or the
    // assignment throws ClassCastException.
    return new VerifyCodeCardBinding((LinearLayout) root, root.findViewById(R.id.codeView), root.findViewById(R.id.frameLayout),
        root.findViewById(R.id.imageView), root.findViewById(R.id.textView));
  }
}
