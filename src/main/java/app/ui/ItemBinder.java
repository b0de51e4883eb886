/*
 * Holds one data item together with its row's context, binding and view holder; subclasses give
 * the layout id, build the binding from a view and set up the row in init.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemBinder<T, B extends ViewBinding> {
    public Context context;
    public B binding;
    public T data;
    public ItemViewHolder holder;

    public ItemBinder(T data) {
        this.data = data;
    }

    public abstract void init();

    public abstract B createBinding(View view);

    public abstract int getLayoutId();

    /**
     * Each getter throws UninitializedPropertyAccessException while its field is unset, so the
     * null return after the throw is never reached.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }
    }

    public final B getBinding() {
        B binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }
}
