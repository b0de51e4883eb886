/*
 * Checks an inflated card's view tree, whose top is a ConstraintLayout, for seven required child
 * ids and wraps the found views in typed fields. bind assigns each id to a local before looking it
 * up, and the first null result breaks to a throw that names that id. If every lookup succeeds,
 * the constructor keeps the root as root and as content, plus five child views.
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

public final class TagCard2Binding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final RatioImageView cover;

    public final TextView title;

    public final TagView tags;

    public final TextView subtitle;

    public final TextView date;

    public TagCard2Binding(ConstraintLayout root, ConstraintLayout content, CardView cardView,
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

    public static TagCard2Binding bind(View rootView) {
        // Done before the lookups, so a root of another type throws ClassCastException ahead of
        // any missing-id check.
        ConstraintLayout content = (ConstraintLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported below
        int id;
        // A break skips the return and lands on the throw, which reads id to report the failing
        // view.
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

            // The ivUpdate view is stored as title and tvTitle as date, following the
            // constructor's parameters rather than the id names.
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

            // All seven lookups returned views, so the child fields set here are non-null.
            return new TagCard2Binding((ConstraintLayout) rootView, content, cardView, cover, title, extraLayout, tags,
                    subtitle, date);
        }
        // For example, with tagView absent, the block breaks after id = R.id.tagView, and the
        // message becomes "Missing required view with ID: " followed by tagView's
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
