/*
 * Inflates the dialog_gold_reward layout, a RelativeLayout, and checks seven required children by
 * id before wrapping them in a binding. inflate tests each lookup in turn; at the first null it
 * records that id and breaks out of the labelled block to throw a NullPointerException naming that
 * resource. Only when all seven are found does it construct the binding, whose getRoot returns the
 * inflated RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.widget.ShakeView;

public final class ShakeHeaderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShakeView shakeView;

    @NonNull
    public final TextView subtitleText;

    public ShakeHeaderBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull RelativeLayout contentLayout,
                              @NonNull ImageView coverImage,
                              @NonNull ImageView imageView,
                              @NonNull LinearLayout linearLayout,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull ShakeView shakeView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shakeView = shakeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShakeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_gold_reward, null, false);
        // id is assigned only on a failure path, right before each break. Every break sets it, so
        // it is definitely assigned where the throw reads it, and the success path returns before
        // that point.
        int id;
        missingId:
        {
            // Checks run cardContent, ivClose, ivCoin, llReward, tvRewardTitle, tvRewardSubtitle,
            // shakeView. If ivCoin and shakeView are both missing, the error names ivCoin.
            RelativeLayout contentLayout = root.findViewById(R.id.cardContent);
            if (contentLayout == null) {
                id = R.id.cardContent;
                break missingId;
            }
            // coverImage holds the view with id ivClose.
            ImageView coverImage = root.findViewById(R.id.ivClose);
            if (coverImage == null) {
                id = R.id.ivClose;
                break missingId;
            }
            ImageView coverImage2 = root.findViewById(R.id.ivCoin);
            if (coverImage2 == null) {
                id = R.id.ivCoin;
                break missingId;
            }
            LinearLayout linearLayout = root.findViewById(R.id.llReward);
            if (linearLayout == null) {
                id = R.id.llReward;
                break missingId;
            }
            TextView titleText = root.findViewById(R.id.tvRewardTitle);
            if (titleText == null) {
                id = R.id.tvRewardTitle;
                break missingId;
            }
            TextView subtitleText = root.findViewById(R.id.tvRewardSubtitle);
            if (subtitleText == null) {
                id = R.id.tvRewardSubtitle;
                break missingId;
            }
            ShakeView shakeView = root.findViewById(R.id.shakeView);
            if (shakeView == null) {
                id = R.id.shakeView;
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // seven checks have passed.
            return new ShakeHeaderBinding((RelativeLayout) root, contentLayout, coverImage, coverImage2, linearLayout, titleText, subtitleText, shakeView);
        }
        // getResourceName yields the package:type/entry form, so a missing shakeView gives a
        // message ending in id/shakeView.
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
