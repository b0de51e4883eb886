package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated card layout so callers reach them without repeated lookups; only
 * the listed fields are kept.
 */
public final class BookCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final RatioImageView cover;

    public final TextView title;

    public final TagView tags;

    public final TextView subtitle;

    public final TextView date;

    /**
     * cardView and extraLayout are required by bind but not stored, so no caller can reach them
     * through this object.
     */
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

    /**
     * Throws NullPointerException naming the first required view not found; views are checked in
     * the order shown, so only the earliest missing one is reported.
     */
    public static BookCardBinding bind(View rootView) {
        // The root must be a ConstraintLayout or this cast throws ClassCastException before any
        // lookup runs, and it serves as both root and content.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported below
        int id;
        missingId: {
            id = 2131230891;
            CardView cardView = rootView.findViewById(2131230891);
            if (cardView == null) {
                break missingId;
            }

            id = 2131231007;
            RatioImageView cover = rootView.findViewById(2131231007);
            if (cover == null) {
                break missingId;
            }

            id = 2131231080;
            TextView title = rootView.findViewById(2131231080);
            if (title == null) {
                break missingId;
            }

            id = 2131231130;
            LinearLayout extraLayout = rootView.findViewById(2131231130);
            if (extraLayout == null) {
                break missingId;
            }

            id = 2131231323;
            TagView tags = rootView.findViewById(2131231323);
            if (tags == null) {
                break missingId;
            }

            id = 2131231408;
            TextView subtitle = rootView.findViewById(2131231408);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131231482;
            TextView date = rootView.findViewById(2131231482);
            if (date == null) {
                break missingId;
            }

            return new BookCardBinding((ConstraintLayout) rootView, content, cardView, cover, title, extraLayout,
                    tags, subtitle, date);
        }
        // Reached only by a break, when id still holds the lookup that returned null, so the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
