/*
 * Drives ResetPasswordActivity through the SMS code sent to a mobile, a new password and a submit.
 * It then logs in on LoginSmsVerifyActivity, first with the old password, which must fail and
 * leave GlobalState.userInfo null, and then with the new one.
 */
package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorbelio.seelm.mvvm.view.activity.LoginSmsVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.TestSupport;
import app.common.GlobalState;
import app.model.typetoken.LoginViewModel;
import app.ui.ViewModelLookupKt;

import static com.dorbelio.seelm.mvvm.view.activity.LoginSmsVerifyActivityTest.open;

/**
 * Resetting a forgotten password with the SMS code the stand-in sends; the new password then logs
 * the user in and the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest extends TestSupport {
    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        Intent intent = new Intent().putExtra("mobile", "13800000002");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // The code is read back from the test API's record of sent messages; the wait covers the
        // request that starting the screen makes.
        await(() -> api.smsSentTo("13800000002") != null);
        reset.getBinding().inputEdit.setText(api.smsSentTo("13800000002"));
        reset.getBinding().searchEdit.setText("new-secret");
        // hintText acts as the submit control here, and the screen finishing marks the reset as
        // done.
        reset.getBinding().hintText.performClick();
        await(reset::isFinishing);

        LoginSmsVerifyActivity screen = open("13800000002");
        LoginViewModel login = ViewModelLookupKt.getViewModel(screen, LoginViewModel.class);
        // onLikeRemoved takes the mobile and a password and performs the login on this view model.
        login.onLikeRemoved("13800000002", "secret2");
        await(() -> "wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(GlobalState.userInfo);
        login.onLikeRemoved("13800000002", "new-secret");
        await(screen::isFinishing);
        assertEquals("13800000002", GlobalState.userInfo.getMobile());
    }
}
