package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a detail layout; contentText is required by bind but not stored.
 */
public final class ItemVipPayBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final View divider;

    public final TextView subtitle;

    public final TextView date;

    public final TextView author;

    public final TextView count;

    public ItemVipPayBinding(ConstraintLayout root, TextView titleText,
            TextView contentText, View divider, TextView subtitle, TextView date,
            TextView author, TextView count) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.count = count;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the card bindings this does no early cast, so the ConstraintLayout cast runs only
     * once every lookup has succeeded.
     */
    public static ItemVipPayBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported below
        int id;
        missingId: {
            id = 2131231195;
            TextView titleText = rootView.findViewById(2131231195);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231215;
            TextView contentText = rootView.findViewById(2131231215);
            if (contentText == null) {
                break missingId;
            }

            id = 2131231317;
            View divider = rootView.findViewById(2131231317);
            if (divider == null) {
                break missingId;
            }

            id = 2131231318;
            TextView subtitle = rootView.findViewById(2131231318);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131231319;
            TextView date = rootView.findViewById(2131231319);
            if (date == null) {
                break missingId;
            }

            id = 2131231448;
            TextView author = rootView.findViewById(2131231448);
            if (author == null) {
                break missingId;
            }

            id = 2131231477;
            TextView count = rootView.findViewById(2131231477);
            // The last lookup returns directly when found, so falling out of the block always
            // means a view was missing.
            if (count != null) {
                return new ItemVipPayBinding((ConstraintLayout) rootView, titleText, contentText, divider, subtitle,
                        date, author, count);
            }
        }
        // id names the view whose lookup returned null, whether reached by a break or by the final
        // check.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
