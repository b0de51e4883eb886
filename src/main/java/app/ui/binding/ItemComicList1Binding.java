/*
 * Wraps one comic-list row: bind resolves the cover, title, description and tag views under the
 * row root once. getRoot returns that root, which is also stored as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.melvitix.tools.widget.tag.TagView;

/**
 * One comic-list row (layout item_comic_list_1): cover, title, description and category tags; the
 * whole row takes the tap.
 */
public final class ItemComicList1Binding implements ViewBinding {
    public final ConstraintLayout content;
    public final ImageView cover;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TagView tag;

    public ItemComicList1Binding(ConstraintLayout content, ImageView cover, TextView tvTitle, TextView tvDesc,
            TagView tag) {
        this.content = content;
        this.cover = cover;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tag = tag;
    }

    @Override
    public View getRoot() {
        return content;
    }

    /**
     * Field names do not match the ids here: cover comes from R.id.iv and tag from R.id.tagView.
     * If the layout renames either id, that field is left null with no error.
     */
    public static ItemComicList1Binding bind(View view) {
        return new ItemComicList1Binding((ConstraintLayout) view, view.findViewById(R.id.iv),
                view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvDesc), view.findViewById(R.id.tagView));
    }
}
