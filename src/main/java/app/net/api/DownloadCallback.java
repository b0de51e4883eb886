package app.net.api;

/**
 * The wallet's requests, as the pay screens call them on their view model: the pay items of a
 * type, the cashier desk, an order paid in the WeChat app, an order paid on an H5 page, and the
 * state of the last order.
 */
public interface DownloadCallback {
    void onComplete(int type);

    void onFile(String str);

    void onProgressInfo(int type, String comicId, int payType, String itemId);

    /**
     * payType goes to PayApi.fetchH5Pay as its type argument.
     */
    void onDownload(int payType, String id, String comicId);

    void onStart();
}
