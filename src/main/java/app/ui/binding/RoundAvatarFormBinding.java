/*
 * Holds typed references to a LinearLayout-rooted form with two text inputs, a round avatar, an
 * image and three texts. The constructor copies its arguments into public final fields with no
 * checks, so a null argument stays null. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundAvatarFormBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout contentLayout;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final RoundImageView avatarImage;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView actionText;

  public RoundAvatarFormBinding(LinearLayout rootView,
      ConstraintLayout constraintLayout,
      EditText nameInput, EditText phoneInput,
      FrameLayout frameLayout, ImageView imageView,
      ImageView avatarImage, RoundImageView avatarImage2,
      TextView labelText, TextView hintText,
      TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = constraintLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    // The avatarImage field takes the RoundImageView passed as avatarImage2, the eighth argument,
    // not the ImageView parameter of the same name, so callers must put the avatar in that
    // position.
    this.avatarImage = avatarImage2;
    this.labelText = labelText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
