package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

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
}
