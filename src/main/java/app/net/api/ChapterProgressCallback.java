/*
 * Single-method listener given the current chapter string, a chapter count and a total.
 */
package app.net.api;

public interface ChapterProgressCallback {
    void onChapterChanged(String ch, int chapterCount, int totalChapters);
}
