/*
 * Binds an inflated LinearLayout row to its icon image and label text. bind checks iv, then tv,
 * and on success passes rootView twice, as the root and as contentLayout. On the first missing id
 * it throws a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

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
            // id tracks the lookup in progress; if iv is found but tv is not, id is R.id.tv when
            // the labelled block is left.
            id = R.id.iv;
            ImageView iconImage = rootView.findViewById(R.id.iv);
            if (iconImage != null) {
                // The cast runs before tv is checked, so a root that is not a LinearLayout throws
                // ClassCastException even when tv is missing.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = R.id.tv;
                TextView labelText = rootView.findViewById(R.id.tv);
                if (labelText != null) {
                    return new SimpleItemBinding2((LinearLayout) rootView, 
                            iconImage, 
                            contentLayout, 
                            labelText);
                }
            }
        }
        // The message carries the package:type/entry name, for example ending in id/iv when the
        // icon is absent.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
