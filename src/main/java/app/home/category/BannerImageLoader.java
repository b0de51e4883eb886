/*
 * Loads each banner image with Glide as a bitmap into a CoverImageCallback built from the banner,
 * card and image view, and hands the ready bitmap to a CoverImageRunnable posted on the card.
 */
package app.home.category;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melvitix.tools.widget.banner.Banner;

public final class BannerImageLoader implements app.banner.BannerImageLoader {
    public final CardView cardView;

    public final Banner banner;

    public BannerImageLoader(CardView cardView, Banner banner) {
        this.cardView = cardView;
        this.banner = banner;
    }

    @Override
    public void load(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).asBitmap().into(new CoverImageCallback(banner, cardView, imageView) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Posting queues the runnable on the card's UI message queue instead of running it
                // inside Glide's callback.
                cardView.post(new CoverImageRunnable(this, bitmap));
            }
        });
    }
}
