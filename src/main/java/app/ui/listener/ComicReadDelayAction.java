/*
 * On each item it observes, starts an 11-second RxJava timer and hands the tick to an AdHideTask
 * built from this observer and the reading activity's tag. The timer counts on the computation
 * scheduler, and its tick is observed on the Android main thread.
 */
package app.ui.listener;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import java.util.concurrent.TimeUnit;

import app.cache.CacheObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ComicReadDelayAction extends CacheObserver {
    public final ComicReadActivityV2 activity;

    public ComicReadDelayAction(ComicReadActivityV2 activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override // app.cache.CacheObserver
    public void onNext(Object value) {
        // fires once after 11 seconds, delivered on the main thread
        Observable<Long> timer = Observable.timer(11L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The tag is read when onNext runs, not when the observer is built; if it is still unset
        // this throws, and since subscribe is never reached the timer never starts.
        String str = this.activity.tag;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTag");
            throw null;
        }
        String tag = str;
        timer.subscribe(new AdHideTask(this, tag));
    }
}
