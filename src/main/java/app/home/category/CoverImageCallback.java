package app.home.category;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Glide target of one banner image: it knows the banner (cover) and the card around it
 * (container), which CoverImageRunnable sizes to the image, and the page's ImageView (image).
 */
public abstract class CoverImageCallback extends SimpleTarget<Bitmap> {
    public final View cover;
    public final View container;
    public final ImageView image;

    /**
     * Subclasses supply onResourceReady; this class only holds the three views.
     */
    public CoverImageCallback(View cover, View container, ImageView image) {
        this.cover = cover;
        this.container = container;
        this.image = image;
    }
}
