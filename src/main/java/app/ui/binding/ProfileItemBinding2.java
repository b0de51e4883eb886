/*
 * Binds an already inflated LinearLayout row to an icon, an avatar, three text views and a
 * divider. bind checks each lookup in order and returns the binding once all are found; otherwise
 * it throws, naming the first missing id. Field names do not match the ids: nameText comes from
 * titleView, descText from timeView and timeText from contentView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.RoundImageView;

/**
 * 视图绑定类，根布局为 LinearLayout。
 */
public final class ProfileItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View divider;

    public ProfileItemBinding2(@NonNull LinearLayout rootView,
                               @NonNull ImageView iconView,
                               @NonNull RoundImageView avatarImage,
                               @NonNull TextView nameText,
                               @NonNull TextView descText,
                               @NonNull TextView timeText,
                               @NonNull View divider) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descText = descText;
        this.timeText = timeText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The six lookups run in a fixed order and stop at the first null. id is reassigned before
     * each lookup, so it names the view being searched. Example: if profileIcon is found but
     * avatarView is absent, id is R.id.avatarView when the checks fall through, and the message
     * names it.
     */
    @NonNull
    public static ProfileItemBinding2 bind(@NonNull View view) {
        // 记录当前查找的 ID，缺失时用于报错信息
        int id = R.id.profileIcon;
        ImageView iconView = view.findViewById(R.id.profileIcon);
        if (iconView != null) {
            id = R.id.avatarView;
            RoundImageView avatarImage = view.findViewById(R.id.avatarView);
            if (avatarImage != null) {
                id = R.id.titleView;
                TextView nameText = view.findViewById(R.id.titleView);
                if (nameText != null) {
                    id = R.id.timeView;
                    // The descText field is filled from the timeView id.
                    TextView descText = view.findViewById(R.id.timeView);
                    if (descText != null) {
                        id = R.id.contentView;
                        // Likewise, the timeText field receives the view with the contentView id,
                        // so a rename in the layout must be matched here and not by field name.
                        TextView timeText = view.findViewById(R.id.contentView);
                        if (timeText != null) {
                            id = R.id.dividerView;
                            View divider = view.findViewById(R.id.dividerView);
                            if (divider != null) {
                                // Casting view to LinearLayout throws ClassCastException for any
                                // other root type. The cast runs only after all six children are
                                // found.
                                return new ProfileItemBinding2(
                                        (LinearLayout) view,
                                        iconView,
                                        avatarImage,
                                        nameText,
                                        descText,
                                        timeText,
                                        divider
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry form of the id that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
