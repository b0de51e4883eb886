/*
 * Wraps an already inflated card view whose top view is a ConstraintLayout, checking that seven
 * child ids are present before building the binding. bind looks each id up in a fixed order, stops
 * at the first one not found and throws an exception naming it. Otherwise it constructs the
 * binding, which stores the root twice, as root and as content, together with five of the found
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class BookCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final RatioImageView cover;

    public final TextView title;

    public final TagView tags;

    public final TextView subtitle;

    public final TextView date;

    public BookCardBinding(ConstraintLayout root, ConstraintLayout content, CardView cardView,
            RatioImageView cover, TextView title, LinearLayout extraLayout,
            TagView tags, TextView subtitle, TextView date) {
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.title = title;
        this.tags = tags;
        this.subtitle = subtitle;
        this.date = date;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BookCardBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported below
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw with id still set to the id that failed.
        missingId: {
            id = R.id.cvCover;
            CardView cardView = rootView.findViewById(R.id.cvCover);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv;
            RatioImageView cover = rootView.findViewById(R.id.iv);
            if (cover == null) {
                break missingId;
            }

            id = R.id.ivUpdate;
            TextView title = rootView.findViewById(R.id.ivUpdate);
            if (title == null) {
                break missingId;
            }

            id = R.id.llExtra;
            LinearLayout extraLayout = rootView.findViewById(R.id.llExtra);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.tagView;
            TagView tags = rootView.findViewById(R.id.tagView);
            if (tags == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView subtitle = rootView.findViewById(R.id.tvDesc);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView date = rootView.findViewById(R.id.tvTitle);
            if (date == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new BookCardBinding((ConstraintLayout) rootView, content, cardView, cover, title, extraLayout,
                    tags, subtitle, date);
        }
        // getResourceName turns the int id into its package:type/entry name. So a card without
        // tvDesc throws "Missing required view with ID: " followed by that name for tvDesc.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
