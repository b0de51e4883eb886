/*
 * Wraps an already inflated card item view, giving typed access to its cover image, tag view and
 * three text lines. bind checks the required children in a fixed order and either returns a fully
 * populated binding or throws, naming the first ID it could not find. The constructor stores what
 * it is given without any checks, so bind is the path that guarantees non-null fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class CardTagBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout innerLayout;

    public final RatioImageView coverImage;

    public final TagView tagView;

    public final TextView titleText;

    public final TextView authorText;

    public final TextView statusText;

    public CardTagBinding(
            ConstraintLayout root,
            ConstraintLayout innerLayout,
            CardView cardView,
            RatioImageView coverImage,
            TagView tagView,
            TextView titleText,
            TextView authorText,
            TextView statusText
    ) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.coverImage = coverImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CardTagBinding bind(View rootView) {
        // root and innerLayout end up as the same view. This cast runs before any lookup, so a
        // root that is not a ConstraintLayout throws ClassCastException instead of the
        // missing-view error.
        ConstraintLayout innerLayout = (ConstraintLayout)rootView;
        // i always holds the ID currently being looked up, so the fall-through below reports
        // exactly the view that was missing. For example, if cover_image is absent, i is
        // R.id.cover_image when control reaches the throw.
        int i = R.id.inner_layout;
        CardView cardView = rootView.findViewById(R.id.inner_layout);
        // Each nested test continues only if the previous view was found, so once one ID is
        // missing the later IDs are never searched.
        if (cardView != null) {
            i = R.id.cover_image;
            RatioImageView coverImage = rootView.findViewById(R.id.cover_image);
            if (coverImage != null) {
                i = R.id.tag_view;
                TagView tagView = rootView.findViewById(R.id.tag_view);
                if (tagView != null) {
                    i = R.id.card_title_text;
                    TextView titleText = rootView.findViewById(R.id.card_title_text);
                    if (titleText != null) {
                        i = R.id.author_text;
                        TextView authorText = rootView.findViewById(R.id.author_text);
                        if (authorText != null) {
                            i = R.id.status_text;
                            TextView statusText = rootView.findViewById(R.id.status_text);
                            if (statusText != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new CardTagBinding((ConstraintLayout)rootView, innerLayout, cardView,
                                                          coverImage, tagView, titleText, authorText, statusText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its full package:type/entry name, which makes
        // the message readable.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
