/*
 * Each scroll callback passes the first visible adapter position to updateCurrentPage with true.
 * The layout manager is read from the activity on every call.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

/**
 * 阅读页列表滚动监听，更新当前页
 *
 */
public final class ComicScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityV2 activity;

    public ComicScrollListener(ComicReadActivityV2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any exception from the update is caught and dropped, so scrolling carries on.
        try {
            LinearLayoutManager layout = this.activity.layoutManager;
            if (layout != null) {
                // Returns -1 (RecyclerView.NO_POSITION) when nothing is visible, and that value is
                // passed through unchanged.
                int firstItem = layout.findFirstVisibleItemPosition();
                this.activity.updateCurrentPage(firstItem, true);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

}
