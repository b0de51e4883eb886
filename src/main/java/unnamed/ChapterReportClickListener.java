/*
 * Handles a button in a WelfareFragment dialog. Both kinds dismiss the DialogHelper in target, and
 * kind 0 then reports status "0" to the fragment's signInPresenter.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import app.net.api.StatusCallback;
import app.home.category.WelfareFragment;
import app.imagepick.DialogHelper;

public final class ChapterReportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Must be a WelfareFragment. Kind 1 only checks that it is non-null.
     */
    public final Object owner;
    public final Object extra;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            if (type != 1) throw null;
            ((DialogHelper) target).dismiss();
            Objects.requireNonNull((WelfareFragment) owner);
            return;
        }
        ((DialogHelper) target).dismiss();
        StatusCallback callback = ((WelfareFragment) owner).signInPresenter;
        // If signInPresenter is null, kind 0 only dismisses the dialog.
        if (callback != null) callback.onStatusChanged("0");
    }

    public ChapterReportClickListener(int kind, Object target, Object owner, Object extra) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
    }
}
