/*
 * A CacheObserver that hides the reader's ad frame each time onNext fires, ignoring the emitted
 * value. It fades flAd to transparent while sliding it down by a quarter of its height.
 */
package app.ui.listener;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.cache.CacheObserver;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

/**
 * 阅读页广告自动隐藏
 *
 */
public final class AdHideTask extends CacheObserver {
    public final ComicReadDelayAction outer;

    public AdHideTask(ComicReadDelayAction outer, String tag) {
        super(tag);
        this.outer = outer;
    }

    @Override
    public void onNext(Object s) {
        ViewPropertyAnimator animator = ComicReadActivityV2.getBinding(outer.activity).flAd.animate().alpha(0.0F);
        FrameLayout adLayout = ComicReadActivityV2.getBinding(outer.activity).flAd;
        // The shift uses integer division: a height of 201 px gives 50. A view that has not been
        // laid out yet has height 0 and only fades.
        animator.translationY(adLayout.getHeight() / 4).start();
    }

}
