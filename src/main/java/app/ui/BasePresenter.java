package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import app.holder.IndexedValue;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the context weakly so the presenter can outlive an activity without keeping it alive.
 */
public abstract class BasePresenter<V, M> extends ViewModel {
    public WeakReference<Context> contextRef;
    public V view;
    public M model;
    public LifecycleOwner lifecycleCallback;

    public final Context getContext() {
        WeakReference<Context> ref = this.contextRef;
        // Returns null if no reference was set or the context has been collected.
        return ref != null ? ref.get() : null;
    }

    public abstract BaseObserver createObserver();

    /**
     * Sends a request on the IO scheduler and answers the callback on the main thread. Without a
     * network the callback gets an error at once and event 99 is posted, as the reader does.
     */
    public final <T> void request(Observable<T> observable, ResultCallback<T> callback) {
        Context context = this.getContext();
        NetworkInfo network = context == null ? null
                : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BeanCallbackAdapter<>(callback));
        } else {
            callback.onError(new Throwable());
            EventBus.getDefault().post(new IndexedValue<>(99, null));
        }
    }

    /** The same, with the answer going to onSuccess and a failure to onError. */
    public final <T> void request(Observable<T> observable, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        request(observable, new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                accept(onSuccess, t);
            }

            @Override
            public void onError(Throwable e) {
                accept(onError, e);
            }
        });
    }

    private static <T> void accept(Consumer<T> consumer, T value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            throw Exceptions.propagate(e);
        }
    }
}
