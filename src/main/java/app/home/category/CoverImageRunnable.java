/*
 * Sizes a cover banner from its current width and then shows a bitmap in it, working on the views
 * held by a CoverImageCallback.
 */
package app.home.category;

import android.graphics.Bitmap;
import android.view.ViewGroup;

public final class CoverImageRunnable implements Runnable {

    public final CoverImageCallback holder;
    public final Bitmap bitmap;

    public CoverImageRunnable(CoverImageCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    // Gives the cover and its container a 3.67:1 width-to-height ratio, then shows the bitmap.
    @Override
    public final void run() {
        // getWidth is 0 until the cover has been laid out, which would make the computed height 0
        // as well.
        int bestWidth = this.holder.cover.getWidth();
        ViewGroup.LayoutParams params = this.holder.cover.getLayoutParams();
        // Example: a 734 px wide cover gets (int)(734 / 3.67) = 200 px of height; the cast
        // truncates any fraction.
        int height = (int) ((float) bestWidth / 3.67F);
        params.height = height;
        ViewGroup.LayoutParams containerParams = this.holder.container.getLayoutParams();
        containerParams.height = height;
        this.holder.image.setImageBitmap(this.bitmap);
    }
}
