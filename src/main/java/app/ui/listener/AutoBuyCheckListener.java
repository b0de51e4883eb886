/*
 * Sends the on/off state of a compound button in SetUpActivity to the activity's configViewModel
 * as a text flag, but only while the activity holds userInfo.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.net.api.StringAction;
import com.dorbelio.seelm.mvvm.view.activity.SetUpActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetUpActivity activity;

    public AutoBuyCheckListener(SetUpActivity setUpActivity) {
        this.activity = setUpActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String str;
        // When userInfo is null the change is dropped entirely and no flag is sent.
        if (this.activity.userInfo != null) {
            SetUpActivity setUpActivity = this.activity;
            StringAction stringAction = setUpActivity.configViewModel;
            if (stringAction == null) {
                Intrinsics.throwUninitializedPropertyAccessException("autoBuyViewModel");
                throw null;
            }
            // Checked maps to "1" and unchecked to "0", so switching on calls perform("1").
            if (isChecked) {
                str = "1";
            } else {
                str = "0";
            }
            stringAction.perform(str);
        }
    }
}
