package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.lang.ref.WeakReference

/**
 * Gets the owner's view model of [cls]. A [BasePresenter] is wired to the owner: the owner is its
 * view (the callback interface), its context and lifecycle, and [BasePresenter.createObserver]
 * gives its model, after the lifecycle is set.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, cls: Class<T>): T {
    // The provider returns the same instance for this owner each time, so the wiring below runs
    // again on every call.
    val viewModel = ViewModelProvider(owner).get(cls)
    if (viewModel is BasePresenter<*, *>) {
        val presenter = viewModel as BasePresenter<Any?, Any?>
        presenter.view = owner
        // A fragment gives its current context, which is null while detached; an activity is
        // itself the context; any other owner gives null.
        val context: Context? = if (owner is Fragment) owner.context else owner as? Context
        presenter.contextRef = WeakReference(context)
        presenter.lifecycleCallback = owner as? LifecycleOwner
        // Runs last, so createObserver already sees the view, context and lifecycle.
        presenter.model = presenter.createObserver()
    }
    return viewModel
}

@JvmName("getViewModelOf")
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(cls: Class<T>): T = getViewModel(this, cls)
