/*
 * Drives UserRepositoryImpl's account calls against the api server: setSetting asks for an SMS
 * code, fetchUserByToken logs in with it, and refreshUser logs in with a password. fetchToken
 * trades a refresh token for a new token, and registerAccount resets a password with an SMS code.
 * Each login is confirmed by putting its token into GlobalState and reading the user back through
 * fetchUserInfo, so the order of setToken and that call matters.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestSupport;
import app.common.GlobalState;

/**
 * Logging in through UserRepositoryImpl, as the login view models join it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest extends TestSupport {
    @Test
    public void smsCodeLogsThatNumberIn() {
        UserRepositoryImpl users = new UserRepositoryImpl();
        // setSetting is called with 4 before an SMS login here, and with 2 before the password
        // reset below.
        assertEquals(200, users.setSetting("13900000001", 4).blockingFirst().getCode());
        Bean<UserInfo> login = users.fetchUserByToken("13900000001", api.smsSentTo("13900000001")).blockingFirst();
        assertEquals(200, login.getCode());
        // fetchUserInfo is answered for whoever owns the token set here, so it must be set before
        // that call.
        GlobalState.INSTANCE.setToken(login.getData().getToken());
        assertEquals("13900000001", users.fetchUserInfo().blockingFirst().getData().getMobile());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        UserRepositoryImpl users = new UserRepositoryImpl();
        users.setSetting("13900000002", 4).blockingFirst();
        // Picks whichever of two codes differs from the one really sent, so the test can never hit
        // the right code by chance.
        String wrong = api.smsSentTo("13900000002").equals("123456") ? "654321" : "123456";
        Bean<UserInfo> login = users.fetchUserByToken("13900000002", wrong).blockingFirst();
        // A refused login comes back as a Bean with code 400 and null data, not as an error on the
        // stream.
        assertEquals(400, login.getCode());
        assertNull(login.getData());
    }

    /** fetchToken reaches refresh_token (it called a fetchToken that AccountApi lacks). */
    @Test
    public void refreshedTokenIdentifiesTheUser() {
        UserRepositoryImpl users = new UserRepositoryImpl();
        Bean<UserInfo> login = users.refreshUser("13800000001", "secret1").blockingFirst();
        // The token from fetchToken replaces the login's token, so the mobile that fetchUserInfo
        // returns shows the new token belongs to the same user.
        GlobalState.INSTANCE.setToken(users.fetchToken(login.getData().getRefresh_token()).blockingFirst().getData());
        assertEquals("13800000001", users.fetchUserInfo().blockingFirst().getData().getMobile());
    }

    /** registerAccount reaches forget_password (it called a registerAccount that AccountApi lacks). */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        UserRepositoryImpl users = new UserRepositoryImpl();
        users.setSetting("13800000002", 2).blockingFirst();
        assertEquals(200, users.registerAccount("13800000002", "new-pass", api.smsSentTo("13800000002")).blockingFirst().getCode());
        // Logging in with the new password shows the reset reached the server.
        assertEquals(200, users.refreshUser("13800000002", "new-pass").blockingFirst().getCode());
    }
}
