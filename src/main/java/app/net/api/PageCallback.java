package app.net.api;

/**
 * Requests of the shelf's followed comics: one page of them, or unfollowing several at once.
 */
public interface PageCallback {
    /**
     * page and limit pick one page of the followed comics.
     */
    void loadPage(int page, int limit);

    /**
     * ids are the comic ids joined with commas, as in "4,9,12".
     */
    void onPageId(String ids);
}
