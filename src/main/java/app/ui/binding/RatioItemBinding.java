/*
 * Binds a list item with a RatioImageView cover, a title and two more text views. bind resolves
 * the children by ID one after another, stops at the first null, and uses the passed view itself
 * as both root and infoLayout. The constructor stores the views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;

import com.dorbelio.seelm.R;

/**
 * 比例项绑定
 */
public final class RatioItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final RatioImageView coverImage;
    public final TextView titleView;
    public final LinearLayout infoLayout;
    public final TextView subtitleView;
    public final TextView priceView;

    public RatioItemBinding(LinearLayout root, RatioImageView coverImage, TextView titleView,
                      LinearLayout infoLayout, TextView subtitleView, TextView priceView) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RatioItemBinding bind(View view) {
        // Lookups run in the order image, title_view, subtitle_view, date_view, and id always
        // holds the latest one. So if title_view is missing, the exception names title_view, and
        // the later IDs are never checked.
        int id = R.id.image;
        RatioImageView coverImage = (RatioImageView) view.findViewById(id);
        if (coverImage != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) view.findViewById(id);
            if (titleView != null) {
                // The cast to LinearLayout runs only after the first two lookups succeed, so a
                // root of the wrong type surfaces here as a ClassCastException rather than as a
                // missing-ID error.
                LinearLayout infoLayout = (LinearLayout) view;
                id = R.id.subtitle_view;
                TextView subtitleView = (TextView) view.findViewById(id);
                if (subtitleView != null) {
                    id = R.id.date_view;
                    TextView priceView = (TextView) view.findViewById(id);
                    if (priceView != null) {
                        return new RatioItemBinding(infoLayout, coverImage, titleView, infoLayout,
                                subtitleView, priceView);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
