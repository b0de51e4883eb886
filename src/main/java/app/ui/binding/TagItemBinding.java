/*
 * Binds a tagged list item: a RatioImageView cover, a title, a TagView, and price and date texts.
 * bind looks up the children by ID in a fixed order and stops at the first missing one. The passed
 * view becomes both root and tagContainer, and the view found under tag_container is stored as
 * tagView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import com.dorbelio.seelm.R;

/**
 * 标签项绑定
 */
public final class TagItemBinding implements ViewBinding {

    public final LinearLayout root;
    public final RatioImageView coverImage;
    public final TextView titleView;
    public final LinearLayout tagContainer;
    public final TagView tagView;
    public final TextView priceView;
    public final TextView dateView;

    public TagItemBinding(LinearLayout root, RatioImageView coverImage, TextView titleView,
                      LinearLayout tagContainer, TagView tagView, TextView priceView,
                      TextView dateView) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.tagContainer = tagContainer;
        this.tagView = tagView;
        this.priceView = priceView;
        this.dateView = dateView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The order is image, title_view, tag_container, price_view, date_view, and id is updated
     * before each lookup, so the exception names the first absent ID. For example, a layout
     * lacking price_view fails with that name, and date_view is never looked up.
     */
    public static TagItemBinding bind(View view) {
        int id = R.id.image;
        RatioImageView coverImage = (RatioImageView) view.findViewById(id);
        if (coverImage != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) view.findViewById(id);
            if (titleView != null) {
                // The root is cast to LinearLayout only after the cover and title are found, and
                // it is then reused for the tagContainer field.
                LinearLayout root = (LinearLayout) view;
                id = R.id.tag_container;
                TagView tagContainer = (TagView) view.findViewById(id);
                if (tagContainer != null) {
                    id = R.id.price_view;
                    TextView priceView = (TextView) view.findViewById(id);
                    if (priceView != null) {
                        id = R.id.date_view;
                        TextView dateView = (TextView) view.findViewById(id);
                        if (dateView != null) {
                            return new TagItemBinding(root, coverImage, titleView, root,
                                    tagContainer, priceView, dateView);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
