/*
 * Confirm button of the reader's task dialog: clears two activity flags, calls finishTask on the
 * activity's FinishTaskModel, shows a reward toast and closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.contract.FinishTaskModel;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;

import app.imagepick.DialogHelper;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * ComicReadActivityV2 task completion confirmation callback.
 * Reports the task as finished and shows a toast.
 */
public final class FinishTaskClickListener implements View.OnClickListener {

    public final ComicReadActivityV2 activity;
    public final DialogHelper dialog;

    public FinishTaskClickListener(ComicReadActivityV2 activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both flags are cleared before the view model check, so they stay false even if that
        // check throws.
        activity.firstLoad = false;
        activity.finishTaskPending = false;

        FinishTaskModel vm = activity.finishTaskViewModel;
        if (vm == null) {
            // An unset view model throws Kotlin's UninitializedPropertyAccessException; the throw
            // null after it never runs, and the toast and dismissal are skipped.
            Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
            throw null;
        }
        vm.finishTask("22");

        String msg = activity.getString(R.string.perk_received);
        ToastUtil.showWithLayout(activity, R.mipmap.ic_task_reward,
                msg != null ? ScrambledStringDecoder.decodeWithSalt(msg, "") : "");
        dialog.dismiss();
    }
}
