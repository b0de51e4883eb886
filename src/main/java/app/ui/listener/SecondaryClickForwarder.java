/*
 * A click listener that dismisses the DialogHelper passed in, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;

public final class SecondaryClickForwarder implements View.OnClickListener {
    public final DialogHelper target;

    @Override
    public final void onClick(View it) {
        target.dismiss();
    }

    public SecondaryClickForwarder(DialogHelper target) {
        this.target = target;
    }

}
