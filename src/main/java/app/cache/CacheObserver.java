/*
 * Base RxJava observer that files each subscription it receives in the shared CacheManager under
 * its key, so all of a key's subscriptions can later be disposed together; completion is ignored
 * and errors are only printed.
 */
package app.cache;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class CacheObserver<T> implements Observer<T> {
    public final String key;

    /**
     * BaseActivity.onDestroy clears the key equal to its class's simple name, so passing that name
     * ties these subscriptions to the activity's lifetime.
     */
    public CacheObserver(String mKey) {
        Intrinsics.checkNotNullParameter(mKey, "mKey");
        key = mKey;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        CacheManager manager = CacheManager.holder.getInstance();
        if (manager != null) {
            String key = this.key;
            Intrinsics.checkNotNullParameter(key, "key");
            // The first subscription for a key creates its CompositeDisposable and later ones join
            // it, so one clear() on that key disposes them all.
            if (manager.observers.keySet().contains(key)) {
                CompositeDisposable observer = manager.observers.get(key);
                Intrinsics.checkNotNull(observer);
                Intrinsics.checkNotNull(d);
                observer.add(d);
            } else {
                CompositeDisposable observer = new CompositeDisposable();
                Intrinsics.checkNotNull(d);
                observer.add(d);
                manager.observers.put(key, observer);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        e.printStackTrace();
    }
}
