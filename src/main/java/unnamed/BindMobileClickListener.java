/*
 * Handles a dialog button: kind 0 opens SafeChangeBindMobileActivity and then dismisses the
 * DialogHelper held in target, while kind 1 only dismisses it.
 */
package unnamed;

import android.view.View;

import com.dorbelio.seelm.mvvm.view.activity.SafeChangeBindMobileActivity;

import app.fragment.ActivityRouter;
import app.imagepick.DialogHelper;

public final class BindMobileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int type = kind;
        if (type != 0) {
            // Only kinds 0 and 1 are handled, and any other value throws a NullPointerException.
            if (type != 1) throw null;
            ((DialogHelper) target).dismiss();
            return;
        }
        ActivityRouter.startActivity(SafeChangeBindMobileActivity.class);
        ((DialogHelper) target).dismiss();
    }

    public BindMobileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
