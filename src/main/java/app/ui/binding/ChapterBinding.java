/*
 * Binds an already inflated item view, a LinearLayout, to typed references for its cover and icon
 * images, avatar, reply list, title, text labels and containers. Unlike the inflate factories,
 * bind inflates nothing. It looks up each required child by id in a fixed order and constructs the
 * binding only when every lookup succeeds. When any lookup returns null, it throws a
 * NullPointerException naming the resource of the first missing id, so the caller learns which
 * view the layout lacks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

/**
 * Every field is final and is assigned once by the constructor; nothing in the class changes a
 * field afterwards.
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

    /**
     * The constructor stores its arguments as given and checks none of them; bind is the path that
     * ensures each one is non-null before calling it.
     */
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

    @NonNull
    public static ChapterBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup currently being tried, so when the labelled block
        // is left without returning, it names the view that came back null.
        int id;
        // The labelled block nests one if per lookup. A null at any depth skips the rest and falls
        // through to the error code after the block, instead of each level throwing on its own.
        missingId: {
            id = R.id.flImages;
            // findViewById searches rootView itself and all its descendants, and returns null
            // rather than throwing when no view carries the id.
            FrameLayout frameContainer = rootView.findViewById(R.id.flImages);
            if (frameContainer != null) {
                id = R.id.ivCommentImage;
                ImageView coverImage = rootView.findViewById(R.id.ivCommentImage);
                if (coverImage != null) {
                    id = R.id.ivCommentPic;
                    ImageView iconImage = rootView.findViewById(R.id.ivCommentPic);
                    if (iconImage != null) {
                        // The root view doubles as the info container
                        LinearLayout infoContainer = (LinearLayout) rootView;
                        // Lookups run in this fixed order, so if both llLike and rvReply are
                        // absent, only llLike is reported.
                        id = R.id.llLike;
                        LinearLayout actionContainer = rootView.findViewById(R.id.llLike);
                        if (actionContainer != null) {
                            id = R.id.rivAvatar;
                            RoundImageView avatarImage = rootView.findViewById(R.id.rivAvatar);
                            if (avatarImage != null) {
                                id = R.id.rvReply;
                                RecyclerView itemList = rootView.findViewById(R.id.rvReply);
                                if (itemList != null) {
                                    id = R.id.tvContent;
                                    // titleText is a StretchTextView looked up by tvContent. If
                                    // the view with that id is some other class, the assignment
                                    // throws ClassCastException instead of reaching the null
                                    // check.
                                    StretchTextView titleText = rootView.findViewById(R.id.tvContent);
                                    if (titleText != null) {
                                        id = R.id.tvCommentName;
                                        TextView nameText = rootView.findViewById(R.id.tvCommentName);
                                        if (nameText != null) {
                                            id = R.id.tvCommentAuthor;
                                            TextView authorText = rootView.findViewById(R.id.tvCommentAuthor);
                                            if (authorText != null) {
                                                id = R.id.tvNickName;
                                                // dateText is filled from the view with id
                                                // tvNickName; field name and id differ, so edits to
                                                // the layout must follow the id.
                                                TextView dateText = rootView.findViewById(R.id.tvNickName);
                                                if (dateText != null) {
                                                    id = R.id.tvCommentCount;
                                                    TextView countText = rootView.findViewById(R.id.tvCommentCount);
                                                    if (countText != null) {
                                                        id = R.id.tvSummary;
                                                        TextView summaryText = rootView.findViewById(R.id.tvSummary);
                                                        if (summaryText != null) {
                                                            // Every lookup has succeeded at this point, so the
                                                            // constructor receives fourteen non-null views.
                                                            // rootView is passed twice: once as the root and
                                                            // once, through infoContainer, as the info
                                                            // container.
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
        // getResourceName returns the full name in package:type/entry form, so a missing tvSummary
        // produces a message ending in id/tvSummary. It throws Resources.NotFoundException itself
        // if the id is not a known resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
