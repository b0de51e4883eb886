/*
 * Wraps an inflated item view with a ConstraintLayout at the top, confirming that seven child ids
 * exist before any field is filled. bind checks them one by one in a fixed order and gives up at
 * the first absent id by throwing an exception that names it. Otherwise it passes the found views
 * to the constructor, which keeps the root both as root and as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ImageItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView cover;

    public final ImageView thumbnail;

    public final LinearLayout actions;

    public final TextView label;

    public final TextView count;

    public final TextView badge;

    public ImageItemBinding(ConstraintLayout root, ConstraintLayout content,
            CardView cardView, ImageView cover, ImageView thumbnail,
            LinearLayout actions, TextView label, TextView count,
            TextView badge) {
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.thumbnail = thumbnail;
        this.actions = actions;
        this.label = label;
        this.count = count;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageItemBinding bind(View rootView) {
        // Casting first means a root of another type throws ClassCastException before any child is
        // looked up.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported below
        int id;
        // Breaking out of this block skips the return below, so control reaches the throw only
        // when a lookup returned null.
        missingId: {
            id = R.id.cvCover;
            CardView cardView = rootView.findViewById(R.id.cvCover);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView cover = rootView.findViewById(R.id.iv);
            if (cover == null) {
                break missingId;
            }

            // The ivCheck view is stored in the thumbnail field; field names follow the
            // constructor's parameters, not the ids.
            id = R.id.ivCheck;
            ImageView thumbnail = rootView.findViewById(R.id.ivCheck);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.llActions;
            LinearLayout actions = rootView.findViewById(R.id.llActions);
            if (actions == null) {
                break missingId;
            }

            id = R.id.tvLastRead;
            TextView label = rootView.findViewById(R.id.tvLastRead);
            if (label == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView count = rootView.findViewById(R.id.tvName);
            if (count == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            TextView badge = rootView.findViewById(R.id.tvSummary);
            if (badge == null) {
                break missingId;
            }

            // All seven views were found at this point, so none of the stored child fields is
            // null.
            return new ImageItemBinding((ConstraintLayout) rootView, content, cardView, cover, thumbnail, actions,
                    label, count, badge);
        }
        // If, say, llActions is absent, id still holds R.id.llActions, and the message ends with
        // its package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
