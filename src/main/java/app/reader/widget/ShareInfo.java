package app.reader.widget;

import android.content.Context;

/**
 * A web page shared to WeChat: its address, title and description, and the context that the
 * WeChat API client is made from.
 */
public final class ShareInfo {
    /**
     * Kept as given; the WeChat API client is made from it when the share runs.
     */
    public final Context context;
    public final String url;
    public final String title;
    public final String description;

    public ShareInfo(Context context, String url, String title, String description) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.description = description;
    }

    /**
     * Holds what a screen shares now. WeChatShareTarget reads it once the thumbnail has loaded, so
     * the share info set last is the one sent.
     */
    public static final class Owner {
        /**
         * Assigning this again before the thumbnail loads changes what gets shared.
         */
        public ShareInfo shareInfo;
    }
}
