/*
 * Binds an already inflated LinearLayout row to eight child views held in public final fields,
 * each found under an id matching its field name. bind looks each child up in field order and
 * returns the binding once all are present. Otherwise it throws with the resource name of the
 * first id it could not find.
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
public final class UserItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;
    /**
     * badgeView and iconView are both ImageView and are passed next to each other, so the
     * constructor cannot tell them apart by type.
     */
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final RoundImageView avatarView;
    /**
     * Four TextView fields follow in the order titleView, subtitleView, timeView, contentView.
     * Inside the constructor, that argument order is the only link between a field and its id.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final View dividerView;

    /**
     * Only stores references. When built through bind, no argument is null, because bind reaches
     * this call only after every lookup succeeds.
     */
    public UserItemBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageView iconView,
                           @NonNull ImageView badgeView,
                           @NonNull RoundImageView avatarView,
                           @NonNull TextView titleView,
                           @NonNull TextView subtitleView,
                           @NonNull TextView timeView,
                           @NonNull TextView contentView,
                           @NonNull View dividerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Eight lookups, iconView through dividerView, each guarded by a null check. id is reassigned
     * before each lookup, so it names the one that returned null. Example: with iconView present
     * but badgeView missing, id ends as R.id.badgeView and no later lookup runs.
     */
    @NonNull
    public static UserItemBinding bind(@NonNull View view) {
        // 记录当前查找的 ID，缺失时用于报错信息
        int id = R.id.iconView;
        ImageView iconView = view.findViewById(R.id.iconView);
        if (iconView != null) {
            id = R.id.badgeView;
            ImageView badgeView = view.findViewById(R.id.badgeView);
            if (badgeView != null) {
                id = R.id.avatarView;
                // The avatarView lookup is cast to RoundImageView, so a plain ImageView under that
                // id throws ClassCastException here.
                RoundImageView avatarView = view.findViewById(R.id.avatarView);
                if (avatarView != null) {
                    id = R.id.titleView;
                    TextView titleView = view.findViewById(R.id.titleView);
                    if (titleView != null) {
                        id = R.id.subtitleView;
                        TextView subtitleView = view.findViewById(R.id.subtitleView);
                        if (subtitleView != null) {
                            id = R.id.timeView;
                            TextView timeView = view.findViewById(R.id.timeView);
                            if (timeView != null) {
                                id = R.id.contentView;
                                TextView contentView = view.findViewById(R.id.contentView);
                                if (contentView != null) {
                                    id = R.id.dividerView;
                                    // dividerView is looked up as a plain View, so any view class
                                    // with that id passes.
                                    View dividerView = view.findViewById(R.id.dividerView);
                                    if (dividerView != null) {
                                        // The cast to LinearLayout happens last and throws
                                        // ClassCastException if the row's root is another type.
                                        return new UserItemBinding(
                                                (LinearLayout) view,
                                                iconView,
                                                badgeView,
                                                avatarView,
                                                titleView,
                                                subtitleView,
                                                timeView,
                                                contentView,
                                                dividerView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The thrown NullPointerException carries the full package:type/entry name of the missing
        // id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
