/*
 * Single-method listener given a selected item's tag, integer id and chapter id.
 */
package app.net.api;

public interface SelectCallback {
    void onItemSelected(String tag, int id, String chapterId);
}
