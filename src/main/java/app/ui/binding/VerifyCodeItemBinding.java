/*
 * Inflates activity_teenager_close into a LinearLayout root holding a VerifyCodeView, a frame, an
 * image and a text. inflate passes the lookups unchecked to the constructor, so any absent id
 * becomes a null field.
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

public final class VerifyCodeItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final VerifyCodeView codeView;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView textView;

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

  public static VerifyCodeItemBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_teenager_close, null, false);
    // This layout uses different ids from the other two code screens: et fills codeView, fl fills
    // frameLayout, iv_back fills imageView and tv fills textView.
    return new VerifyCodeItemBinding((LinearLayout) root, root.findViewById(R.id.et), root.findViewById(R.id.fl),
        root.findViewById(R.id.iv_back), root.findViewById(R.id.tv));
  }
}
