package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

import app.banner.BannerImageLoader;

/**
 * Large image behind a Banner showing the image of the banner's current page (its own loader may,
 * for example, blur it).
 */
public class BannerBackdropView extends ImageView {
    private BannerImageLoader imageLoader;
    private List<?> imageUrls;
    private int position;

    public BannerBackdropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImageUrls(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        // Reloads the last position shown, so a new list keeps the same index.
        show(position);
    }

    /** Shows image `position`; a position past the list keeps the current image. */
    public void show(int position) {
        this.position = position;
        // Nothing loads until loader and list are both set; a position past a shorter list keeps
        // the old image.
        if (imageLoader != null && imageUrls != null && position < imageUrls.size()) {
            imageLoader.load(getContext(), imageUrls.get(position), this);
        }
    }
}
