/*
 * When a dialog on ComicReadActivityV2 is dismissed, calls the activity's showAdIfNeeded(2), but
 * only while its firstLoad flag is set; otherwise the dismissal does nothing here.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadDismissListener implements DialogInterface.OnDismissListener {
    public final ComicReadActivityV2 activity;

    public ComicReadDismissListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.activity.firstLoad) {
            this.activity.showAdIfNeeded(2);
        }
    }
}
