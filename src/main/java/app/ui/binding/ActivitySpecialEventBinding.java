/*
 * Looks up the special-offer page's background image and price button from activity_special_event
 * once. getRoot returns the FrameLayout root for display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * The special-offer page (activity_special_event): its background picture and the price button.
 */
public final class ActivitySpecialEventBinding implements ViewBinding {

    public final FrameLayout root;
    public final ImageView ivBg;
    /**
     * Bound to R.id.title_text.
     */
    public final TextView titleText;

    public ActivitySpecialEventBinding(FrameLayout root, ImageView ivBg, TextView titleText) {
        this.root = root;
        this.ivBg = ivBg;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySpecialEventBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no LayoutParams until it is attached.
        View root = inflater.inflate(R.layout.activity_special_event, null, false);
        // A missing id leaves its field null; a view of another type throws ClassCastException
        // here.
        return new ActivitySpecialEventBinding((FrameLayout) root, root.findViewById(R.id.ivBg),
                root.findViewById(R.id.title_text));
    }
}
