/*
 * Wraps one hot-search row. bind looks up the badge, cover and two texts under the inflated root
 * once and keeps them in fields, and getRoot returns that root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * One hot-search row (layout item_search_hot): the rank badge, cover, name and tags; the whole row
 * takes the tap.
 */
public final class ItemSearchHotBinding implements ViewBinding {
    public final ConstraintLayout content;
    public final ImageView background;
    public final ImageView cover;
    public final TextView tvName;
    public final TextView tvTag;

    public ItemSearchHotBinding(ConstraintLayout content, ImageView background, ImageView cover, TextView tvName,
            TextView tvTag) {
        this.content = content;
        this.background = background;
        this.cover = cover;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    public View getRoot() {
        return content;
    }

    public static ItemSearchHotBinding bind(View view) {
        // The id-to-field mapping is not by name: R.id.iv fills background and R.id.ivCover fills
        // cover. Both are ImageViews, so swapping them compiles without complaint.
        return new ItemSearchHotBinding((ConstraintLayout) view, view.findViewById(R.id.iv),
                view.findViewById(R.id.ivCover), view.findViewById(R.id.tvName), view.findViewById(R.id.tvTag));
    }
}
