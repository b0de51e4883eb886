/*
 * Binds an already inflated view, whose root must be a ConstraintLayout, to one icon and three
 * text views. bind looks the children up one at a time and returns a binding only when all four
 * are found. Otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 视图绑定类，根布局为 ConstraintLayout。
 */
public final class CardItem2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    public CardItem2Binding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView iconView,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText,
                            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order (iconImage, titleText, subtitleText, detailText) and stop at
     * the first null. id is reassigned before each lookup, so it always names the view being
     * searched. Example: if iconImage is found but titleText is absent, id is R.id.titleText when
     * the checks fall through, and the message names titleText.
     */
    @NonNull
    public static CardItem2Binding bind(@NonNull View view) {
        // 记录当前查找的 ID，缺失时用于报错信息
        int id = R.id.iconImage;
        ImageView iconView = view.findViewById(R.id.iconImage);
        if (iconView != null) {
            id = R.id.titleText;
            TextView titleText = view.findViewById(R.id.titleText);
            if (titleText != null) {
                id = R.id.subtitleText;
                TextView subtitleText = view.findViewById(R.id.subtitleText);
                if (subtitleText != null) {
                    id = R.id.detailText;
                    TextView detailText = view.findViewById(R.id.detailText);
                    if (detailText != null) {
                        // The cast throws ClassCastException if view itself is not a
                        // ConstraintLayout. It runs only after all four children have been found.
                        return new CardItem2Binding(
                                (ConstraintLayout) view,
                                iconView,
                                titleText,
                                subtitleText,
                                detailText
                        );
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the message ends in
        // something like id/titleText.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
