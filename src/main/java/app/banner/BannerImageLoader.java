package app.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image into the page's ImageView.
 */
public interface BannerImageLoader {
    /**
     * path is typed Object, so each loader decides which kinds of image source it accepts.
     */
    void load(Context context, Object path, ImageView imageView);
}
