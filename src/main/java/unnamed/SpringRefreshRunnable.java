/*
 * Runs spring-back work for the SpringLayout held in target. Kind 0 first tells the refresh view
 * to start. Both kinds then spring the layout back, but only when the user is not dragging it.
 */
package unnamed;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.refresh.RefreshView;

public final class SpringRefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int type = kind;
        if (type != 0) {
            if (type != 1) throw null;
            if (!((SpringLayout) target).isDragging) ((SpringLayout) target).springBack();
            return;
        }
        RefreshView refreshView = ((SpringLayout) target).getRefreshView();
        // A layout without a refresh view skips the start call but can still spring back.
        if (refreshView != null) refreshView.onStart();
        // While a drag is in progress the layout is left where it is.
        if (!((SpringLayout) target).isDragging) ((SpringLayout) target).springBack();
    }

    public SpringRefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
