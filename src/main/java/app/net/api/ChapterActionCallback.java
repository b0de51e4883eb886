/*
 * Listener for per-chapter add, remove and update events keyed by comic and chapter ids, plus
 * integer progress reported per comic.
 */
package app.net.api;

public interface ChapterActionCallback {
    void onAdded(String comicId, String chapterId);
    void onRemoved(String comicId, String chapterId);
    void onUpdated(String comicId, String chapterId);
    void onProgress(String comicId, int progress);
}
