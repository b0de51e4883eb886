package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootLayout and contentLayout end up as the same view when built through bind.
 */
public final class SimpleItemBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    public SimpleItemBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleItemBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131231007;
            ImageView iconImage = rootView.findViewById(2131231007);
            if (iconImage != null) {
                // No lookup here: the root itself serves as contentLayout, so a non-LinearLayout
                // root fails with ClassCastException.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = 2131231381;
                TextView labelText = rootView.findViewById(2131231381);
                if (labelText != null) {
                    return new SimpleItemBinding2((LinearLayout) rootView, 
                            iconImage, 
                            contentLayout, 
                            labelText);
                }
            }
        }
        // Reached only when iconImage or labelText is absent; id still holds the id of the failed
        // lookup.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
