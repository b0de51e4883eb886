/*
 * Listener told when a like is added or removed, with the comment id and the comic id.
 */
package app.net.api;

public interface LikeCallback {
    void onLikeAdded(String commentId, String comicId);
    void onLikeRemoved(String commentId, String comicId);
}
