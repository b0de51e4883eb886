/*
 * Sends a chapter's work id and chapter id to a callback. The callback comes from the reader's
 * view model, which is looked up through the activity on every run and never cached. Both ids must
 * be non-null; otherwise Intrinsics.checkNotNull throws before the callback is called.
 */
package unnamed;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;

import app.net.api.ChapterActionCallback;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a chapter action on the reader's view model: kind 0 calls onUpdated, kind 1 calls onAdded.
 * target pairs the reader with the chapter.
 */
public final class ChapterLoadRunnable implements Runnable {
    /**
     * Any value other than 0 or 1 makes run throw a NullPointerException.
     */
    public final int kind;
    /**
     * A kotlin Pair. Its first element is used only to look up the view model, and its second
     * supplies both ids.
     */
    public final Object target;

    @Override
    public final void run() {
        int type = kind;
        if (type != 0) {
            if (type != 1) throw null;
            ChapterActionCallback callback = ComicReadActivityV2.getReadViewModel(((Pair<ComicReadActivityV2, ChapterList>) target).getFirst());
            String work_id = ((Pair<ComicReadActivityV2, ChapterList>) target).getSecond().getWork_id();
            Intrinsics.checkNotNull(work_id);
            String chapter_id = ((Pair<ComicReadActivityV2, ChapterList>) target).getSecond().getChapter_id();
            // A null chapter id throws here, after the work id has already been checked.
            Intrinsics.checkNotNull(chapter_id);
            callback.onAdded(work_id, chapter_id);
            return;
        }
        ChapterActionCallback callback = ComicReadActivityV2.getReadViewModel(((Pair<ComicReadActivityV2, ChapterList>) target).getFirst());
        String work_id = ((Pair<ComicReadActivityV2, ChapterList>) target).getSecond().getWork_id();
        Intrinsics.checkNotNull(work_id);
        String chapter_id = ((Pair<ComicReadActivityV2, ChapterList>) target).getSecond().getChapter_id();
        Intrinsics.checkNotNull(chapter_id);
        callback.onUpdated(work_id, chapter_id);
    }

    public ChapterLoadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
