/*
 * Inflates activity_login_sms_verify and keeps its input field, frame, image and three texts.
 * inflate passes every lookup straight to the constructor with no checks, so any absent id leaves
 * its field null. Only a root that is not a ConstraintLayout fails, with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class EditInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText inputText;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView hintText;

  public final TextView actionText;

  public EditInputBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout,
      EditText inputText, FrameLayout frameLayout,
      ImageView imageView, TextView titleText, TextView hintText,
      TextView actionText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EditInputBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login_sms_verify, null, false);
    // The second argument is null. The remaining lookups line up by position with inputText,
    // frameLayout, imageView, titleText, hintText and actionText, and because the three TextViews
    // share a type, swapping two of them would still compile.
    return new EditInputBinding((ConstraintLayout) root, null, root.findViewById(R.id.inputText),
        root.findViewById(R.id.frameLayout), root.findViewById(R.id.imageView), root.findViewById(R.id.titleText),
        root.findViewById(R.id.hintText), root.findViewById(R.id.actionText));
  }
}
