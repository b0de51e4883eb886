package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.banner.SubscriptImageLoader;

/**
 * Banner whose pages carry a label in the top end corner, filled by the subscript loader.
 */
public class BannerSubscript extends Banner {
    /** Set by the owner once it has called start(). */
    public boolean started;
    private SubscriptImageLoader subscriptLoader;

    public BannerSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener extends Banner.OnItemClickListener {
    }

    public void setImageLoaderSubscript(SubscriptImageLoader loader) {
        subscriptLoader = loader;
    }

    @Override
    protected View createPage(int position) {
        FrameLayout page = new FrameLayout(getContext());
        // The plain page from Banner comes first, so its image loading and click handling stay;
        // the label is drawn over it.
        page.addView(super.createPage(position));
        TextView subscript = new TextView(getContext());
        page.addView(subscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The loader gets the same real index the click listener sees.
        if (subscriptLoader != null) subscriptLoader.load(getContext(), images.get(position), subscript, position);
        return page;
    }
}
