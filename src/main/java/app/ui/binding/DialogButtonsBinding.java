/*
 * Inflates view_dialog_buttons and binds its confirm button, cancel button and message text.
 * inflate checks four children in order and throws on the first one that is absent, so a binding
 * it returns never holds a null view. getRoot is declared to return FrameLayout, so callers need
 * no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.dorbelio.seelm.R;

public final class DialogButtonsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView messageText;

  public DialogButtonsBinding(FrameLayout rootView, Button confirmButton,
      Button cancelButton, LinearLayout linearLayout,
      TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogButtonsBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML until the caller adds it
    // to a container.
    View root = inflater.inflate(R.layout.view_dialog_buttons, null, false);
    int id;
    missingId: {
      Button confirmButton = root.findViewById(R.id.confirmButton);
      if (confirmButton == null) {
        id = R.id.confirmButton;
        break missingId;
      }

      Button cancelButton = root.findViewById(R.id.cancelButton);
      if (cancelButton == null) {
        id = R.id.cancelButton;
        break missingId;
      }

      // The LinearLayout must be present too; a layout without R.id.linearLayout fails here.
      LinearLayout linearLayout = root.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      TextView messageText = root.findViewById(R.id.messageText);
      if (messageText == null) {
        id = R.id.messageText;
        break missingId;
      }

      return new DialogButtonsBinding((FrameLayout) root, confirmButton, cancelButton, linearLayout,
        messageText);
    }
    // The message carries the full package:id/name resource name of the first missing view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
