/*
 * Adds the owning SpaceRecyclerView's spacing above each item in the first row and below each item
 * in the last row, treating a row as spanCount consecutive adapter positions. The span count is
 * worked out on the first offset request and cached on the view.
 */
package app.reader.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorbelio.seelm.mvvm.view.widget.SpaceRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final SpaceRecyclerView recyclerView;

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // 0 means the span count is not known yet; a layout manager that is not a grid leaves it
        // at 1, so only the first and last items get spacing.
        if (this.recyclerView.spanCount == 0) {
            this.recyclerView.spanCount = 1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                this.recyclerView.spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                this.recyclerView.spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
        }
        // A child with no adapter position reports -1, which is also below spanCount and so gets
        // top spacing.
        if (recyclerView.getChildAdapterPosition(view) < this.recyclerView.spanCount) {
            rect.top = this.recyclerView.spacing;
        } else if (recyclerView.getAdapter() != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            Intrinsics.checkNotNull(adapter);
            // Example: 9 items and 3 spans make the threshold 5, so positions 6 to 8 get bottom
            // spacing.
            if (position > (adapter.getItemCount() - this.recyclerView.spanCount) - 1) {
                rect.bottom = this.recyclerView.spacing;
            }
        }
    }

    public SpaceItemDecoration(SpaceRecyclerView spaceRecyclerView) {
        this.recyclerView = spaceRecyclerView;
    }
}
