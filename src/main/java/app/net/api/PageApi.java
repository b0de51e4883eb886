package app.net.api;

/**
 * What the category screen asks of its view model: the categories, then pages of one filter.
 */
public interface PageApi {
    void onStart();

    /**
     * The four ints filter the list and page and limit page it, in the order fetchFilteredPage
     * takes them.
     */
    void onPageLoaded(int id, int free, int status, int hot, int page, int limit);
}
