package app.reader.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows or hides the catalog's skip button as its list scrolls.
 */
public final class CatalogScrollListener extends RecyclerView.OnScrollListener {
    public final ChapterCatalogView catalogView;

    public CatalogScrollListener(ChapterCatalogView catalogView) {
        this.catalogView = catalogView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls this with zero deltas after a layout, so updateSkipButton runs
        // even when nothing scrolled.
        catalogView.updateSkipButton();
    }
}
