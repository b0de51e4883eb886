package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

/**
 * The reader's answers from its chapter view model: a chapter opened fresh (onChapterCount), the
 * chapter before it (onChapter), the chapter after it (onPrevChapter), and the ad-unlock count
 * (onNextChapter).
 */
public interface ChapterCallback {
    void onChapterCount(Bean<ChapterDetails> data);

    void onChapter(Bean<ChapterDetails> data);

    void onPrevChapter(Bean<ChapterDetails> data);

    void onNextChapter(Bean<Integer> data);

    /**
     * All four answers share one failure path, so the view cannot tell which request failed.
     */
    void onError(Throwable e);

    /**
     * Nothing posts to the chapter content the view model also observes, so the reader leaves this
     * as it is.
     */
    default void onObject(Bean<Object> data) {
    }
}
