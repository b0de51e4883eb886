package app.net.api;

/**
 * Asks for one page: its number and its size.
 */
public interface IntPairCallback {
    /**
     * page is the page number and limit the page size, as in CategoryApi's paged requests.
     */
    void onPair(int page, int limit);
}
