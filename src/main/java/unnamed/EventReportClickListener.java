/*
 * Handles a task button in a WelfareFragment dialog. Both kinds dismiss the DialogHelper in
 * target, and kind 0 then passes value and "0" to the fragment's taskPresenter.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import app.net.api.RetryCallback;
import app.home.category.WelfareFragment;
import app.imagepick.DialogHelper;

public final class EventReportClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Must be a WelfareFragment. Kind 1 only checks that it is non-null.
     */
    public final Object owner;
    public final Object extra;
    /**
     * Cast to String on kind 0, where it becomes the first argument of onResult.
     */
    public final Object value;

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
        RetryCallback callback = ((WelfareFragment) owner).taskPresenter;
        // If taskPresenter is null, kind 0 only closes the dialog.
        if (callback != null) callback.onResult((String) value, "0");
    }

    public EventReportClickListener(int kind, Object target, Object owner, Object extra, Object value) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.extra = extra;
        this.value = value;
    }
}
