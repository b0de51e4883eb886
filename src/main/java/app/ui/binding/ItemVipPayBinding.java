/*
 * Wraps an inflated pay-item view with a ConstraintLayout at the top, checking seven child ids in
 * a fixed order before building the binding. bind records each id before looking it up, so a
 * failed lookup can be named in the exception. The root is cast only when the binding is built,
 * after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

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
     * A root that is not a ConstraintLayout still passes all lookups and fails only at the cast in
     * the constructor call, with ClassCastException.
     */
    public static ItemVipPayBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported below
        int id;
        // A break leaves this block and jumps to the throw; so does falling out of its end, which
        // happens only when the last lookup is null.
        missingId: {
            id = R.id.tvOriginalPrice;
            TextView titleText = rootView.findViewById(R.id.tvOriginalPrice);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvPackageContent;
            TextView contentText = rootView.findViewById(R.id.tvPackageContent);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.vPackageBg;
            View divider = rootView.findViewById(R.id.vPackageBg);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvPackageTip;
            TextView subtitle = rootView.findViewById(R.id.tvPackageTip);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextView date = rootView.findViewById(R.id.tvPackageName);
            if (date == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView author = rootView.findViewById(R.id.tvPrice);
            if (author == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView count = rootView.findViewById(R.id.tvSubtitle);
            // This last check is inverted: the return sits inside the if, and a null tvSubtitle
            // drops out of the block to the throw with id already set to R.id.tvSubtitle.
            if (count != null) {
                return new ItemVipPayBinding((ConstraintLayout) rootView, titleText, contentText, divider, subtitle,
                        date, author, count);
            }
        }
        // The message is "Missing required view with ID: " plus the package:type/entry name of
        // whichever id failed first in the order above.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
