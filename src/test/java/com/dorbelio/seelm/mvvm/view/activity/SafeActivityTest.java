/*
 * Each test logs in a number, opens one of the account safety screens and drives it through its
 * binding views. It then checks the server with a fresh UserRepositoryImpl call, such as
 * fetchSafeInfo or refreshUser with a number and password. Codes sent by SMS are read back with
 * api.smsSentTo once they exist. In one test the class subscribes to EventBus and collects the
 * index of each IndexedValue posted while the bind screen runs.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.TestSupport;
import app.api.UserRepositoryImpl;
import app.common.GlobalState;
import app.holder.IndexedValue;

/**
 * Account safety against the stand-in: the safety screen, binding and changing the
 * number, setting and changing the password, QQ unbinding and cancelling the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeActivityTest extends TestSupport {
    /**
     * JUnit makes a new instance for each test method, so this list holds only the events
     * collected during numberIsBoundWithItsCodeOnly.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus finds this method through the annotation and calls it for each posted IndexedValue
     * while the test object is registered.
     */
    @Subscribe
    public void onEvent(IndexedValue<Object> event) {
        events.add(event.index);
    }


    @Test
    public void safetyScreenShowsTheServersBindings() throws Exception {
        logIn("13800000001");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // Safety info loads asynchronously, and the container turning visible shows that the
        // answer is on screen.
        await(() -> safe.getBinding().infoContainer.getVisibility() == View.VISIBLE);

        assertEquals("13800000001", safe.getBinding().statusText.getText().toString());
        assertEquals(decoded(R.string.change_password), safe.getBinding().valueText.getText().toString());
        // detailText shows the default_empty text here, the same text the QQ-unbinding test below
        // expects after unbinding.
        assertEquals(decoded(R.string.default_empty), safe.getBinding().detailText.getText().toString());
        // topPanel opens the password change and passes the number along in "mobile".
        safe.getBinding().topPanel.performClick();
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(SafeChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("mobile"));
    }

    @Test
    public void numberIsBoundWithItsCodeOnly() throws Exception {
        // Logs in through the repository with a null number and "qq-bind-1". Only the returned
        // token is put in GlobalState, and the bind screen works for that account.
        GlobalState.INSTANCE.setToken(new UserRepositoryImpl().login(null, "qq-bind-1").blockingFirst().getData().getToken());
        // Registering before the screen is built means no event it posts is missed.
        EventBus.getDefault().register(this);
        SafeBindMobileActivity bind = Robolectric.buildActivity(SafeBindMobileActivity.class).setup().get();
        bind.getBinding().searchEdit.setText("13900000031");
        bind.getBinding().emptyText.performClick();
        await(() -> api.smsSentTo("13900000031") != null);
        String code = api.smsSentTo("13900000031");
        // Types a code that differs from the sent one: "654321" if "123456" was sent, otherwise
        // "123456". The screen must stay open after the error toast.
        bind.getBinding().inputEdit.setText(code.equals("123456") ? "654321" : "123456");
        bind.getBinding().hintText.performClick();
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        bind.getBinding().inputEdit.setText(code);
        bind.getBinding().hintText.performClick();
        await(bind::isFinishing);
        EventBus.getDefault().unregister(this);
        // Event index 117 must be among those posted by the time the screen finishes.
        assertTrue(events.contains(117));
        // A fresh repository call reads back from the server that a number is now bound and that
        // it is the one typed.
        SafeInfo info = new UserRepositoryImpl().fetchSafeInfo().blockingFirst().getData();
        assertEquals(1, info.getBindMobile());
        assertEquals("13900000031", info.getMobile());
    }

    @Test
    public void boundNumberIsChangedAndItsPasswordLogsIn() throws Exception {
        UserRepositoryImpl users = logIn("13900000032");
        SafeChangeBindMobileActivity change = Robolectric.buildActivity(SafeChangeBindMobileActivity.class).setup().get();
        // nameInput takes the new number and errorView sends the code to it. phoneInput then takes
        // that code, emailInput the password, and hintView submits.
        change.getBinding().nameInput.setText("13900000033");
        change.getBinding().errorView.performClick();
        await(() -> api.smsSentTo("13900000033") != null);
        change.getBinding().phoneInput.setText(api.smsSentTo("13900000033"));
        change.getBinding().emailInput.setText("moved-pass");
        change.getBinding().hintView.performClick();
        await(change::isFinishing);

        // After the change the password works with the new number, and the old number gets 400.
        assertEquals(200, users.refreshUser("13900000033", "moved-pass").blockingFirst().getCode());
        assertEquals(400, users.refreshUser("13900000032", "moved-pass").blockingFirst().getCode());
    }

    @Test
    public void passwordIsSetThenLogsIn() throws Exception {
        UserRepositoryImpl users = logIn("13900000034");
        SafeSetPasswordActivity set = Robolectric.buildActivity(SafeSetPasswordActivity.class).setup().get();
        set.getBinding().input.setText("first-pass");
        set.getBinding().label.performClick();
        await(set::isFinishing);

        // isPwd becomes 1 once a password is set, and refreshUser accepts the number with it.
        assertEquals(1, users.fetchSafeInfo().blockingFirst().getData().isPwd());
        assertEquals(200, users.refreshUser("13900000034", "first-pass").blockingFirst().getCode());
    }

    @Test
    public void passwordIsChangedWithTheCode() throws Exception {
        UserRepositoryImpl users = logIn("13800000002");
        Intent intent = new Intent().putExtra("mobile", "13800000002");
        SafeChangePasswordActivity change = Robolectric.buildActivity(SafeChangePasswordActivity.class, intent).setup().get();
        // footer asks for a code for the number passed in "mobile".
        change.getBinding().footer.performClick();
        await(() -> api.smsSentTo("13800000002") != null);
        // Idling the main looper runs pending work so the toast shown after the code request can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(decoded(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        change.getBinding().secondInput.setText(api.smsSentTo("13800000002"));
        change.getBinding().input.setText("changed-pass");
        change.getBinding().titleText.performClick();
        await(change::isFinishing);

        // The old password "secret2" now fails with 400, and the new one succeeds.
        assertEquals(400, users.refreshUser("13800000002", "secret2").blockingFirst().getCode());
        assertEquals(200, users.refreshUser("13800000002", "changed-pass").blockingFirst().getCode());
    }

    @Test
    public void unbindingQqClearsItOnTheServer() throws Exception {
        UserRepositoryImpl users = logIn("13900000035");
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        await(() -> safe.getBinding().infoContainer.getVisibility() == View.VISIBLE);
        // What the QQ sign-in posts with its access token (LoginCallback)
        EventBus.getDefault().post(new IndexedValue<>(105, "qq-open-35"));
        // The screen binds QQ on that event and then shows edited_value in detailText. The
        // server's bindQQ becomes 1.
        await(() -> decoded(R.string.edited_value).equals(safe.getBinding().detailText.getText().toString()));
        assertEquals(1, users.fetchSafeInfo().blockingFirst().getData().getBindQQ());

        // rightPanel asks for confirmation in a dialog. Confirming unbinds, after which detailText
        // goes back to default_empty and bindQQ to 0.
        safe.getBinding().rightPanel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmButton).performClick();
        await(() -> decoded(R.string.default_empty).equals(safe.getBinding().detailText.getText().toString()));
        assertEquals(0, users.fetchSafeInfo().blockingFirst().getData().getBindQQ());
    }

    @Test
    public void cancellingNeedsAReasonOfEightCharacters() throws Exception {
        UserRepositoryImpl users = logIn("13900000036");
        SafeCancelActivity cancel = Robolectric.buildActivity(SafeCancelActivity.class).setup().get();
        // "  reason  " is 10 characters with its spaces but 6 without them, so it is refused: the
        // warning toast shows and no confirm dialog opens.
        cancel.getBinding().input.setText("  reason  ");
        cancel.getBinding().action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(decoded(R.string.account_warning_4), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        cancel.getBinding().input.setText("I read elsewhere now");
        cancel.getBinding().action.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        await(cancel::isFinishing);
        Bean<SafeInfo> after = users.fetchSafeInfo().blockingFirst();
        // Once the account is cancelled, the logged-in token no longer works: the server answers
        // 401 with no data.
        assertEquals(401, after.getCode());
        assertNull(after.getData());
    }
}
