package app.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes a ResultCallback to a request: the response goes to onSuccess, a failure to onError.
 */
public class BeanCallbackAdapter<T> implements Observer<T> {
    public final ResultCallback<T> callback;

    public BeanCallbackAdapter(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Runs once per emitted item.
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    /**
     * Completion is not passed on; the callback hears only onSuccess or onError.
     */
    @Override
    public void onComplete() {
    }
}
