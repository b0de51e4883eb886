package app.home.category;

import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a banner's playback to the lifecycle of the screen it is shown in (the activity its
 * context is), so it pauses and resumes with it.
 */
public final class BannerHelper {

    /**
     * The view's context must itself be a LifecycleOwner or the cast throws; a wrapped context
     * fails too.
     */
    public static <T extends View & LifecycleObserver> void attach(T banner) {
        ((LifecycleOwner) banner.getContext()).getLifecycle().addObserver(banner);
    }
}
