/*
 * Binds a task row whose root is a ConstraintLayout to its cover and icon images, four text labels
 * and a status label. bind looks the views up by id and passes them into the positional
 * constructor. The slots the row does not use receive null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class GuidelineItemBinding implements ViewBinding {

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter names do not match the fields they feed. coverImage1 becomes iconImage, the ninth
     * parameter statusText becomes titleText, and the last parameter button becomes statusText.
     */
    public GuidelineItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull View contentView, @NonNull ImageView coverImage, @NonNull ImageView coverImage1, @NonNull Group group, @NonNull Guideline userAvatarImage, @NonNull ImageView guideLines, @NonNull LinearLayout titleText, @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView priceText, @NonNull View iconsView, @NonNull TextView button) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.iconImage = coverImage1;
        this.titleText = statusText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.statusText = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * A welfare task row (item_task). The dropped views have no place in it and go as null.
     */
    public static GuidelineItemBinding bind(View rootView) {
        // Positions line up with the constructor rather than with parameter names. R.id.titleText
        // goes ninth and ends up in titleText, and R.id.statusText goes last and ends up in
        // statusText. rootView must be a ConstraintLayout, or the cast throws ClassCastException.
        return new GuidelineItemBinding((ConstraintLayout) rootView, null, rootView.findViewById(R.id.coverImage),
                rootView.findViewById(R.id.iconImage), null, null, null, null, rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.timeText),
                rootView.findViewById(R.id.priceText), null, rootView.findViewById(R.id.statusText));
    }
}
