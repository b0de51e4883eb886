/*
 * Click handler that dismisses the dialog host it was built with, whichever view was clicked.
 */
package app.home.category;

import android.view.View;

import app.imagepick.DialogHelper;

public final class HostClickListener implements View.OnClickListener {
    public final DialogHelper host;

    public HostClickListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.dismiss();
    }
}
