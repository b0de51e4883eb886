package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

/**
 * Fourteen typed views for one chapter layout; bind fills every field or throws before any object
 * is built.
 */
public final class ChapterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final StretchTextView titleText;

    public ChapterBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout frameContainer, @NonNull ImageView coverImage, @NonNull ImageView iconImage, @NonNull LinearLayout infoContainer, @NonNull LinearLayout actionContainer, @NonNull RoundImageView avatarImage, @NonNull RecyclerView itemList, @NonNull StretchTextView titleText, @NonNull TextView nameText, @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView countText, @NonNull TextView summaryText) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.infoContainer = infoContainer;
        this.actionContainer = actionContainer;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.nameText = nameText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.countText = countText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Looks up eleven views in order and stops at the first one that is absent.
     */
    @NonNull
    public static ChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is set before each lookup so a failure leaves it holding the missing view's
            // id for the error message.
            id = 2131230958;
            FrameLayout frameContainer = rootView.findViewById(2131230958);
            if (frameContainer != null) {
                id = 2131231037;
                ImageView coverImage = rootView.findViewById(2131231037);
                if (coverImage != null) {
                    id = 2131231081;
                    ImageView iconImage = rootView.findViewById(2131231081);
                    if (iconImage != null) {
                        // The root view doubles as the info container
                        LinearLayout infoContainer = (LinearLayout) rootView;
                        // From here on the id steps resume; infoContainer needed no lookup and so
                        // has no id of its own.
                        id = 2131231123;
                        LinearLayout actionContainer = rootView.findViewById(2131231123);
                        if (actionContainer != null) {
                            id = 2131231237;
                            RoundImageView avatarImage = rootView.findViewById(2131231237);
                            if (avatarImage != null) {
                                id = 2131231253;
                                RecyclerView itemList = rootView.findViewById(2131231253);
                                if (itemList != null) {
                                    id = 2131231404;
                                    StretchTextView titleText = rootView.findViewById(2131231404);
                                    if (titleText != null) {
                                        id = 2131231417;
                                        TextView nameText = rootView.findViewById(2131231417);
                                        if (nameText != null) {
                                            id = 2131231428;
                                            TextView authorText = rootView.findViewById(2131231428);
                                            if (authorText != null) {
                                                id = 2131231438;
                                                TextView dateText = rootView.findViewById(2131231438);
                                                if (dateText != null) {
                                                    id = 2131231457;
                                                    TextView countText = rootView.findViewById(2131231457);
                                                    if (countText != null) {
                                                        id = 2131231479;
                                                        TextView summaryText = rootView.findViewById(2131231479);
                                                        if (summaryText != null) {
                                                            // The root is passed twice, as rootLayout and as
                                                            // infoContainer, so both fields refer to the same
                                                            // LinearLayout.
                                                            return new ChapterBinding((LinearLayout) rootView, frameContainer, 
                                                                    coverImage, 
                                                                    iconImage, 
                                                                    infoContainer, 
                                                                    actionContainer, 
                                                                    avatarImage, 
                                                                    itemList, 
                                                                    titleText, 
                                                                    nameText, 
                                                                    authorText, 
                                                                    dateText, 
                                                                    countText, 
                                                                    summaryText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the eleven lookups returned null; getResourceName turns the id
        // into a readable name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
