/*
 * Binds an inflated ConstraintLayout item to its cover image, round avatar, stretchable title and
 * author label. bind checks the four children in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

public final class CoverItemBinding implements ViewBinding {

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final StretchTextView titleText;

    @NonNull
    public final RoundImageView avatarImage;

    public CoverItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView coverImage, @NonNull RoundImageView avatarImage, @NonNull StretchTextView titleText, @NonNull TextView authorText) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.authorText = authorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CoverItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after the labelled block it names whichever child was
        // found null. For example, if ivCommentPic exists but rivAvatar does not, the error names
        // rivAvatar.
        int id;
        missingId: {
            id = R.id.ivCommentPic;
            // Field names differ from ids here: coverImage comes from ivCommentPic, titleText from
            // tvContent and authorText from tvNickName.
            ImageView coverImage = rootView.findViewById(R.id.ivCommentPic);
            if (coverImage != null) {
                id = R.id.rivAvatar;
                RoundImageView avatarImage = rootView.findViewById(R.id.rivAvatar);
                if (avatarImage != null) {
                    id = R.id.tvContent;
                    StretchTextView titleText = rootView.findViewById(R.id.tvContent);
                    if (titleText != null) {
                        id = R.id.tvNickName;
                        TextView authorText = rootView.findViewById(R.id.tvNickName);
                        if (authorText != null) {
                            // rootView must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all four lookups have already passed.
                            return new CoverItemBinding((ConstraintLayout) rootView, coverImage, 
                                    avatarImage, 
                                    titleText, 
                                    authorText);
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing tvNickName yields a
        // message ending in id/tvNickName.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
