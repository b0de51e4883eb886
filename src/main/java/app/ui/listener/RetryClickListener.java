/*
 * A click listener that dismisses the DialogHelper given to its constructor on every click,
 * ignoring the view.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;

public final class RetryClickListener implements View.OnClickListener {
    public final DialogHelper target;

    @Override
    public final void onClick(View it) {
        target.dismiss();
    }

    public RetryClickListener(DialogHelper target) {
        this.target = target;
    }

}
