/*
 * Re-enables the given view when run, for example when posted for later; if the view is null, the
 * run does nothing.
 */
package app.home.category;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
