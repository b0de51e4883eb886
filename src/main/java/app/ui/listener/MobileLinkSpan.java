/*
 * A clickable span on the password login screen that leads to password reset. It relies on the
 * activity's isMobileValid flag and does not check the text again, so the activity must keep that
 * flag in step with searchEdit.
 */
package app.ui.listener;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.fragment.ActivityRouter;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.view.activity.LoginPasswordActivity;

public final class MobileLinkSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public MobileLinkSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (this.activity.isMobileValid) {
            Bundle bundle = new Bundle();
            EditText mobileInput = this.activity.getBinding().searchEdit;
            // Reads the number as it is at click time and passes it to ResetPasswordActivity as
            // "mobile".
            String mobile = mobileInput.getText().toString();
            bundle.putString("mobile", mobile);
            ActivityRouter.start(ResetPasswordActivity.class, bundle);
        } else {
            String message = this.activity.getString(R.string.only_valid_phone);
            // A null resource string is shown as an empty toast.
            ToastUtil.show(message != null ? ScrambledStringDecoder.decodeWithSalt(message, "") : "");
        }
    }

    /**
     * Because this override is empty and never calls super, the link keeps the plain text color
     * with no underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
