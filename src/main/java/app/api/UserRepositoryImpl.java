/*
 * Fulfils the UserApi contract for login, token, profile, password, binding and security-info
 * operations by forwarding each call to a Retrofit AccountApi proxy built from
 * BaseApplication.getRetrofit() at construction. Methods only pass arguments through and return
 * the proxy's Observable, so nothing runs until subscription. Contract and endpoint names differ
 * in several methods, so each method behaves as the call it reaches.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.bootstrap.BaseApplication;
import app.net.api.UserApi;
import app.ui.BaseHost;
import io.reactivex.Observable;

public final class UserRepositoryImpl extends BaseHost implements UserApi {
    public final AccountApi service=BaseApplication.getRetrofit().create(AccountApi.class);

    @Override
    public Observable<Bean<UserInfo>> fetchUserByToken(String mobile, String verify) {
        return service.loginSms(mobile,verify);
    }

    @Override
    public Observable<Bean<String>> fetchToken(String token) {
        return service.refreshToken(token);
    }

    @Override
    public Observable<Bean<Object>> bindAccount(String token, String type) {
        return service.bindThirdLogin(token,type);
    }

    @Override
    public Observable<Bean<Object>> setSetting(String mobile, int message) {
        // Mobile and the integer message value go to sendSmsCode.
        return service.sendSmsCode(mobile,message);
    }

    @Override
    public Observable<Bean<Object>> registerAccount(String mobile, String password, String verify) {
        // Goes to forgetPassword with mobile, password and verify in that order.
        return service.forgetPassword(mobile,password,verify);
    }

    @Override
    public Observable<Bean<Object>> resetPassword(String reason) {
        // The reason string is sent through the service's logout call.
        return service.logout(reason);
    }

    @Override
    public Observable<Bean<UserInfo>> refreshUser(String mobile, String password) {
        return service.login(mobile,password);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchUserInfo() {
        return service.getUser();
    }

    @Override
    public Observable<Bean<Object>> updateUser(String nickname, int sex, String sign) {
        return service.editInfo(nickname,sex,sign);
    }

    @Override
    public Observable<Bean<Object>> changePassword(String password, String verify) {
        return service.editPassword(password,verify);
    }


    @Override
    public Observable<Bean<Object>> logout(String type) {
        // The type value is passed to unbind.
        return service.unbind(type);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchUserById(String token) {
        return service.loginFast(token);
    }

    @Override
    public Observable<Bean<UserInfo>> login(String username, String password) {
        return service.loginSso(username,password);
    }

    @Override
    public Observable<Bean<Object>> deleteAccount(String password) {
        // The single password goes to setPassword.
        return service.setPassword(password);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return service.getSafeInfo();
    }

    @Override
    public Observable<Bean<Object>> submitSafeInfo(String mobile, String idcard,String verify) {
        // Mobile, idcard and verify reach replayMobile in the same order.
        return service.replayMobile(mobile,idcard,verify);
    }
}
