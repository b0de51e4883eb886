/*
 * Click handler whose only action is dismissing the DialogHelper passed to its constructor.
 */
package app.home.category;

import android.view.View;

import app.imagepick.DialogHelper;

public final class SimpleClickListener implements View.OnClickListener {

    public final DialogHelper host;

    public SimpleClickListener(DialogHelper host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.dismiss();
    }
}
