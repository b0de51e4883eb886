/*
 * Runs an endless, auto-advancing carousel. setImages feeds a private PagerAdapter, toRealPosition
 * maps pager indices to image indices, and select passes each new real index once to the
 * indicator, the backdrop and the page listener. The self-reposting nextPage runnable advances the
 * pager. start arms it; pause, touch and detach cancel it; resume, release and attach re-arm it
 * only after start has set playing.
 */
package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.banner.BannerImageLoader;

/**
 * Endless image carousel on a ViewPager. With n > 1 images the pager holds n + 2 pages, a copy of
 * the last image before the first and a copy of the first after the last, and jumps back onto the
 * real page when a copy settles. Listeners, the indicator and the backdrop get real positions
 * (0 to n - 1). After start() it moves one page every `duration` ms, pausing while touched.
 */
public class Banner extends FrameLayout implements LifecycleObserver {
    public BannerBackdropView backdropView;
    /**
     * This is the caller's own list, not a copy, and subclasses read it in createPage.
     */
    protected List<?> images = new ArrayList<>();
    private final ViewPager viewPager;
    private BannerImageLoader imageLoader;
    private IndicatorView indicatorView;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;
    private long duration = 2000;
    private boolean playing;
    /**
     * The last real position reported, -1 when there is none, so select can skip repeats.
     */
    private int selected = -1;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Only the next pager index is requested; the jump back onto the real page happens in
            // the idle handler. The runnable reposts itself even with one image, so it keeps
            // running until removed.
            if (images.size() > 1) viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, duration);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // For 3 images the pager has 5 pages: a copy of image 2, images 0 to 2, then a copy of
            // image 0. With one image or none there are no copies and no wrapping.
            return images.size() > 1 ? images.size() + 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(toRealPosition(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page rather than keep old
            // views that show old images.
            return POSITION_NONE;
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Landing on a copy already reports its real image. The jump onto the real page
                // then reports the same index, and select's duplicate check drops it.
                select(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = images.size();
                // Waiting for idle keeps the jump from cutting into a running scroll. With 3
                // images, idle on page 0 jumps to 3 and idle on page 4 jumps to 1, both without
                // animation so no movement shows.
                if (state != ViewPager.SCROLL_STATE_IDLE || count < 2) return;
                if (viewPager.getCurrentItem() == 0) viewPager.setCurrentItem(count, false);
                else if (viewPager.getCurrentItem() == count + 1) viewPager.setCurrentItem(1, false);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private int toRealPosition(int position) {
        int count = images.size();
        // Pager index minus 1, modulo count: with 3 images 0→2, 1→0, 3→2 and 4→0. Adding count
        // first keeps the result non-negative for index 0.
        return count < 2 ? position : (position - 1 + count) % count;
    }

    /** One page: an ImageView filled by the image loader. */
    protected View createPage(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (imageLoader != null) imageLoader.load(getContext(), images.get(position), imageView);
        imageView.setOnClickListener(v -> {
            // position is the real index, so a copy page and its real page report the same item.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
        });
        return imageView;
    }

    private void select(int position) {
        if (position == selected) return;
        selected = position;
        if (indicatorView != null) indicatorView.setCurrent(position);
        if (backdropView != null) backdropView.show(position);
        if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
    }

    public void setImages(List<?> images) {
        this.images = images;
        adapter.notifyDataSetChanged();
        if (indicatorView != null) indicatorView.setCount(images.size());
        if (backdropView != null) backdropView.setImageUrls(images);
        // Resetting selected makes select(0) report even when the old list was also on 0.
        selected = -1;
        viewPager.setCurrentItem(images.size() > 1 ? 1 : 0, false);
        // An empty list reports no selection.
        if (!images.isEmpty()) select(0);
    }

    public void setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setBackdropView(BannerBackdropView backdropView, BannerImageLoader imageLoader) {
        this.backdropView = backdropView;
        backdropView.setImageLoader(imageLoader);
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        indicatorView.setCount(images.size());
        // Math.max keeps -1 from reaching the indicator before any image is selected.
        indicatorView.setCurrent(Math.max(selected, 0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    /** Time each page stays, in ms. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Time one page change takes, in ms. */
    public void setSpeed(final int speed) {
        try {
            // Replaces ViewPager's private scroller by reflection. Any lookup or access failure is
            // rethrown as IllegalStateException.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Each scroll animation started through this scroller takes speed ms, whatever
                    // duration the pager passes in.
                    super.startScroll(startX, startY, dx, dy, speed);
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() {
        playing = true;
        // Removing first leaves a single pending runnable, so calling start twice does not double
        // the pace.
        removeCallbacks(nextPage);
        postDelayed(nextPage, duration);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Without start() the carousel never advances on its own, even after a touch or an attach.
        if (playing) {
            removeCallbacks(nextPage);
            postDelayed(nextPage, duration);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Clears the timer but leaves playing set, so onResume can restart it.
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Touch down cancels the timer, and release or cancel restarts a full duration, so the
        // page never changes under the finger.
        if (action == MotionEvent.ACTION_DOWN) onPause();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) onResume();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach leaves no runnable posted for a view that is off screen.
        onPause();
        super.onDetachedFromWindow();
    }
}
