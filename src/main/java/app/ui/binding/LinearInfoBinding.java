/*
 * Wraps an already inflated LinearLayout row holding an avatar, a badge, a name, an info block, a
 * date, a count and a separator. bind looks up eight child IDs in a fixed order and returns a
 * binding only if every one is found. Otherwise it throws, naming the first ID that is missing.
 * The constructor stores its arguments without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import androidx.viewbinding.ViewBinding;

public final class LinearInfoBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView nameText;

    public final LinearLayout infoLayout;

    public final TextView dateText;

    public final TextView countText;

    public final View separatorView;

    public LinearInfoBinding(
            LinearLayout root,
            ImageView avatarImage,
            ImageView badgeImage,
            TextView nameText,
            LinearLayout infoLayout,
            LinearLayout authorLayout,
            TextView dateText,
            TextView countText,
            View separatorView
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.countText = countText;
        this.separatorView = separatorView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LinearInfoBinding bind(View rootView) {
        // Eight IDs are required, in this order: avatar_image, badge_image, name_text,
        // info_layout, author_layout, date_text, count_text and separator_view. i always holds the
        // ID currently being searched.
        int i = R.id.avatar_image;
        ImageView avatarImage = rootView.findViewById(R.id.avatar_image);
        // Each test gates the next. For example, if count_text is missing, i has just been set to
        // R.id.count_text, the test fails, control falls through and the message names count_text;
        // separator_view is never looked up.
        if (avatarImage != null) {
            i = R.id.badge_image;
            ImageView badgeImage = rootView.findViewById(R.id.badge_image);
            if (badgeImage != null) {
                i = R.id.name_text;
                TextView nameText = rootView.findViewById(R.id.name_text);
                if (nameText != null) {
                    i = R.id.info_layout;
                    LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
                    if (infoLayout != null) {
                        i = R.id.author_layout;
                        LinearLayout authorLayout = rootView.findViewById(R.id.author_layout);
                        if (authorLayout != null) {
                            i = R.id.date_text;
                            TextView dateText = rootView.findViewById(R.id.date_text);
                            if (dateText != null) {
                                i = R.id.count_text;
                                TextView countText = rootView.findViewById(R.id.count_text);
                                if (countText != null) {
                                    i = R.id.separator_view;
                                    View separatorView = rootView.findViewById(R.id.separator_view);
                                    if (separatorView != null) {
                                        // The cast to LinearLayout happens only here, after every
                                        // lookup has passed. A root of another type therefore
                                        // throws ClassCastException, not the missing-view error.
                                        return new LinearInfoBinding((LinearLayout)rootView,
                                                                         avatarImage, badgeImage, nameText, infoLayout, authorLayout, dateText,
                                                                         countText, separatorView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // message.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
