/*
 * Handles pull-to-refresh and load-more on the reader's spring layout by moving to the chapter
 * before or after the current one. Each direction asks the activity's chapterManager for the
 * neighbour and lets ComicReadActivityV2.tryUnlockChapter decide whether it may be opened. It then
 * passes the chapter's work and chapter ids to the read view model, or shows a toast when there is
 * no neighbour.
 */
package app.ui.listener;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;

/**
 * Spring layout callbacks for chapter navigation.
 */
public final class ChapterNavigationListener implements SpringLayout.OnRefreshLoadMoreListener {

    public final ComicReadActivityV2 activity;

    public ChapterNavigationListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ChapterList prev = null;
        if (activity.chapterManager != null) {
            prev = activity.chapterManager.getPreviousChapter();
        }

        // A missing chapterManager is treated like having no previous chapter, so the user gets
        // the toast.
        if (prev != null) {
            // When unlocking fails, nothing else happens here, and null work or chapter ids also
            // skip the view model call without any message.
            if (ComicReadActivityV2.tryUnlockChapter(activity, prev, -1)) {
                String workId = prev.getWork_id();
                if (workId != null) {
                    String chapterId = prev.getChapter_id();
                    if (chapterId != null) {
                        ComicReadActivityV2.getReadViewModel(activity).onUpdated(workId, chapterId);
                    }
                }
            }
        } else {
            String message = activity.getString(R.string.unable_prev_chapter);
            ToastUtil.show(activity, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
        }
    }

    @Override
    public void onLoadMore() {
        ChapterList next = null;
        if (activity.chapterManager != null) {
            next = activity.chapterManager.getNextChapter();
        }

        if (next != null) {
            // Same flow as onRefresh with offset 1, but the view model's onAdded is called instead
            // of onUpdated.
            if (ComicReadActivityV2.tryUnlockChapter(activity, next, 1)) {
                String workId = next.getWork_id();
                if (workId != null) {
                    String chapterId = next.getChapter_id();
                    if (chapterId != null) {
                        ComicReadActivityV2.getReadViewModel(activity).onAdded(workId, chapterId);
                    }
                }
            }
        } else {
            String message = activity.getString(R.string.unable_next_chapter);
            ToastUtil.show(activity, message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
        }
    }
}
