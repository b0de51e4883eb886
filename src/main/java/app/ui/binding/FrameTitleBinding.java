/*
 * Wraps an already inflated FrameLayout item that has an icon and three text lines. bind checks
 * each required child in order and either returns a complete binding or throws, naming the first
 * missing ID. The constructor does no checking of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbelio.seelm.R;

import androidx.viewbinding.ViewBinding;

public final class FrameTitleBinding implements ViewBinding {

    public final FrameLayout root;

    public final FrameLayout frameLayout;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView extraText;

    public FrameTitleBinding(
            FrameLayout root,
            FrameLayout frameLayout,
            ImageView iconImage,
            TextView titleText,
            TextView subtitleText,
            TextView extraText
    ) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraText = extraText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FrameTitleBinding bind(View rootView) {
        // frameLayout is rootView itself, so the stored root and frameLayout are the same object.
        // This cast runs before any lookup, so a non-FrameLayout root throws ClassCastException
        // rather than the missing-view error.
        FrameLayout frameLayout = (FrameLayout)rootView;
        // i tracks the ID being searched. If title_text is absent, for example, i equals
        // R.id.title_text when control falls through to the throw.
        int i = R.id.icon_image;
        ImageView iconImage = rootView.findViewById(R.id.icon_image);
        // Each test gates the next, so later IDs are not looked up once one is missing.
        if (iconImage != null) {
            i = R.id.title_text;
            TextView titleText = rootView.findViewById(R.id.title_text);
            if (titleText != null) {
                i = R.id.subtitle_text;
                TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
                if (subtitleText != null) {
                    i = R.id.extra_text;
                    TextView extraText = rootView.findViewById(R.id.extra_text);
                    if (extraText != null) {
                        // Reached only after all four lookups have succeeded.
                        return new FrameTitleBinding((FrameLayout)rootView, frameLayout, iconImage,
                                                     titleText, subtitleText, extraText);
                    }
                }
            }
        }
        // getResourceName gives the readable package:type/entry form of i for the exception
        // message.
        String name = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
