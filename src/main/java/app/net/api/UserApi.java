/*
 * Declares the account requests that presenters hand to request, each an Observable yielding one
 * Bean. UserInfo answers carry a user, and Object answers only carry the outcome.
 */
package app.net.api;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Account data the view models ask for: login, SMS codes, passwords, profile and bindings.
 */
public interface UserApi {
    Observable<Bean<UserInfo>> fetchUserByToken(String mobile, String verify);

    Observable<Bean<String>> fetchToken(String token);

    Observable<Bean<Object>> bindAccount(String weixinId, String qqId);

    /**
     * VerifyViewModel.onProgress sends its mobile and SMS type here to request a code.
     */
    Observable<Bean<Object>> setSetting(String mobile, int type);

    Observable<Bean<Object>> registerAccount(String mobile, String password, String verify);

    Observable<Bean<Object>> resetPassword(String reason);

    Observable<Bean<UserInfo>> refreshUser(String mobile, String password);

    /**
     * MineViewModel's refresh calls this. An answer with code 200 and a user replaces the global
     * user, its live data and the userInfo cache.
     */
    Observable<Bean<UserInfo>> fetchUserInfo();

    Observable<Bean<Object>> updateUser(String nickname, int sex, String sign);

    Observable<Bean<Object>> changePassword(String password, String verify);

    Observable<Bean<Object>> logout(String type);

    Observable<Bean<UserInfo>> fetchUserById(String token);

    Observable<Bean<UserInfo>> login(String weixinId, String qqId);

    /**
     * SafeSetPasswordViewModel.onString passes the entered password here.
     */
    Observable<Bean<Object>> deleteAccount(String password);

    Observable<Bean<SafeInfo>> fetchSafeInfo();

    /**
     * SafeChangeBindMobileViewModel.perform passes all three strings here unchanged.
     */
    Observable<Bean<Object>> submitSafeInfo(String mobile, String password, String verify);
}
