package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.function.BooleanSupplier;

/**
 * Test support: wires a view model to a view as getViewModel does for a screen, and waits for the
 * answers it posts to the main looper.
 */
public final class ViewModels {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <P extends BasePresenter> P wire(P presenter, Object view) {
        presenter.view = view;
        presenter.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        presenter.model = presenter.createObserver();
        return presenter;
    }

    /** Runs the main looper until answered holds, for at most five seconds. */
    public static void await(BooleanSupplier answered) throws InterruptedException {
        for (int i = 0; i < 250 && !answered.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
