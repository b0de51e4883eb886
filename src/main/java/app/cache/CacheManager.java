/*
 * Holds one lazily created CacheManager whose map groups RxJava subscriptions by string key;
 * CacheObserver files each subscription under its key, and BaseActivity.onDestroy disposes and
 * drops a key's whole group.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheManager {
    public static final Provider holder = new Provider(null);
    public static CacheManager instance;
    public final Map<String, CompositeDisposable> observers = new HashMap<>();

    public CacheManager(DefaultConstructorMarker marker) {
    }

    public static final class Provider {
        public Provider(DefaultConstructorMarker marker) {
        }

        /**
         * Synchronized on holder, so racing first calls still create only one instance.
         */
        public final synchronized CacheManager getInstance() {
            if (CacheManager.instance == null) {
                CacheManager.instance = new CacheManager(null);
            }
            return CacheManager.instance;
        }
    }
}
