/*
 * Confirm handler for SafeCancelActivity: hands the text captured at construction to
 * cancelViewModel.onText, then dismisses the dialog.
 */
package app.ui.listener;

import android.view.View;

import app.imagepick.DialogHelper;
import app.net.api.TextCallback;
import com.dorbelio.seelm.mvvm.view.activity.SafeCancelActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInputClickListener implements View.OnClickListener {
    public final SafeCancelActivity activity;
    public final DialogHelper host;
    public final String text;

    public ViewModelInputClickListener(SafeCancelActivity safeCancelActivity, String str, DialogHelper dialogHelper) {
        this.activity = safeCancelActivity;
        // Stored once here, so every click sends this same value.
        this.text = str;
        this.host = dialogHelper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        TextCallback textCallback = this.activity.cancelViewModel;
        // A null cancelViewModel throws, so the text is not sent and the dialog is not closed.
        if (textCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        textCallback.onText(this.text);
        this.host.dismiss();
    }
}
