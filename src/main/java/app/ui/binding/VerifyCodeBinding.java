/*
 * Inflates activity_teenager_password and keeps its VerifyCodeView, frame, image and text. inflate
 * looks each up by id and passes them straight to the constructor, so an absent id gives a null
 * field instead of an error. A root that is not a LinearLayout throws ClassCastException.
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

public final class VerifyCodeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final VerifyCodeView codeView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView textView;

  public VerifyCodeBinding(LinearLayout rootView, VerifyCodeView codeView,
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

  public static VerifyCodeBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the caller attaches the root and gives it LayoutParams.
    View root = inflater.inflate(R.layout.activity_teenager_password, null, false);
    return new VerifyCodeBinding((LinearLayout) root, root.findViewById(R.id.codeView), root.findViewById(R.id.frameLayout),
        root.findViewById(R.id.imageView), root.findViewById(R.id.textView));
  }
}
