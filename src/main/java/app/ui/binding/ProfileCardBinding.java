/*
 * Wraps an inflated profile card whose top view is a ConstraintLayout, requiring five child ids
 * before it builds the binding. bind looks them up in order (cvCover, iv, ivCover, tvName, tvTag)
 * and throws at the first one not found, naming it. Otherwise the constructor keeps the root as
 * both root and content, along with the image and text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class ProfileCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView background;

    public final RatioImageView cover;

    public final TextView title;

    public final TextView subtitle;

    public ProfileCardBinding(ConstraintLayout root, ConstraintLayout content, CardView cardView,
            ImageView background, RatioImageView cover, TextView title,
            TextView subtitle) {
        this.root = root;
        this.content = content;
        this.background = background;
        this.cover = cover;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ProfileCardBinding bind(View rootView) {
        // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
        // before any id is checked.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported below
        int id;
        // Every null lookup breaks out to the throw after the block, skipping the return.
        missingId: {
            id = R.id.cvCover;
            CardView cardView = rootView.findViewById(R.id.cvCover);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView background = rootView.findViewById(R.id.iv);
            if (background == null) {
                break missingId;
            }

            id = R.id.ivCover;
            RatioImageView cover = rootView.findViewById(R.id.ivCover);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView title = rootView.findViewById(R.id.tvName);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView subtitle = rootView.findViewById(R.id.tvTag);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only once all five lookups have found a view.
            return new ProfileCardBinding((ConstraintLayout) rootView, content, cardView, background, cover, title,
                    subtitle);
        }
        // If tvTag is absent, id equals R.id.tvTag, and getResourceName supplies its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
