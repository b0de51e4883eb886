/*
 * Binds an inflated profile row, a ConstraintLayout, to four image views and four text views. bind
 * looks up each child by id in a fixed order, nesting one null check per lookup, and constructs
 * the binding only when all eight are found. On the first null it leaves the labelled block and
 * throws a NullPointerException whose message carries that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class ItemProfileBinding implements ViewBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconImage;

    /**
     * The constructor stores every argument as given, without checks; bind performs the null
     * checks before calling it.
     */
    public ItemProfileBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView avatarImage, @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView timeText, @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemProfileBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when control leaves the block it still
        // holds the id of the lookup that failed.
        int id;
        // Any null skips every deeper check and exits the labelled block, reaching the throw after
        // it; the method returns from inside the block only on full success.
        missingId: {
            // Check order is avatarImage, iconImage, badgeImage, arrowImage, titleText,
            // authorText, timeText, countText. With badgeImage and countText both missing, the
            // error names badgeImage because it is checked first.
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
            if (avatarImage != null) {
                id = R.id.iconImage;
                ImageView iconImage = rootView.findViewById(R.id.iconImage);
                if (iconImage != null) {
                    id = R.id.badgeImage;
                    ImageView badgeImage = rootView.findViewById(R.id.badgeImage);
                    if (badgeImage != null) {
                        id = R.id.arrowImage;
                        ImageView arrowImage = rootView.findViewById(R.id.arrowImage);
                        if (arrowImage != null) {
                            id = R.id.titleText;
                            TextView titleText = rootView.findViewById(R.id.titleText);
                            if (titleText != null) {
                                id = R.id.authorText;
                                TextView authorText = rootView.findViewById(R.id.authorText);
                                if (authorText != null) {
                                    id = R.id.timeText;
                                    TextView timeText = rootView.findViewById(R.id.timeText);
                                    if (timeText != null) {
                                        id = R.id.countText;
                                        // countText is the eighth and last check; reaching it
                                        // means the seven views above were all found.
                                        TextView countText = rootView.findViewById(R.id.countText);
                                        if (countText != null) {
                                            // rootView must be a ConstraintLayout, or this cast
                                            // throws ClassCastException even though every child
                                            // was found.
                                            return new ItemProfileBinding((ConstraintLayout) rootView,
                                                    avatarImage, 
                                                    iconImage, 
                                                    badgeImage, 
                                                    arrowImage, 
                                                    titleText, 
                                                    authorText, 
                                                    timeText, 
                                                    countText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form. When timeText is the missing view,
        // the message is "Missing required view with ID: " followed by a name ending in
        // id/timeText.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
