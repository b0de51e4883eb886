/*
 * LiveData whose setValue is public, so any main-thread caller can set it; the activity hooks do
 * nothing.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public final class ObservableLiveData<T> extends LiveData<T> {
    public ObservableLiveData() {
    }

    @Override
    public void onActive() {
    }

    @Override
    public void onInactive() {
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
