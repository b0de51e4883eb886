/*
 * Declares the account endpoints as Retrofit POSTs whose paths resolve against the base URL of the
 * Retrofit instance that builds the proxy. Methods with parameters send a form-encoded body, and
 * no request goes out until the returned Observable is subscribed.
 */
package app.api;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Retrofit service for login, password, SMS and profile calls; every method is an HTTP POST whose
 * result is wrapped in Bean and returned as Observable.
 */
public interface AccountApi {

    @POST("login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * The new password and the verify code travel together in one request; the form field names
     * come from the annotations, not from the Java parameter names.
     */
    @POST("forget_password")
    @FormUrlEncoded
    Observable<Bean<Object>> forgetPassword(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verify") String verify
    );

    @POST("refresh_token")
    @FormUrlEncoded
    Observable<Bean<String>> refreshToken(@Field("token") String token);

    @POST("my/logout")
    @FormUrlEncoded
    Observable<Bean<Object>> logout(@Field("reason") String reason);

    @POST("login_sms")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSms(@Field("mobile") String mobile, @Field("verify") String verify);

    /**
     * type is an int and is sent as its decimal text, so 1 goes out as type=1.
     */
    @POST("sms_code")
    @FormUrlEncoded
    Observable<Bean<Object>> sendSmsCode(@Field("mobile") String mobile, @Field("type") int type);

    @POST("my/replay_mobile")
    @FormUrlEncoded
    Observable<Bean<Object>> replayMobile(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verify") String verify
    );

    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();

    @POST("my/set_password")
    @FormUrlEncoded
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    @POST("login_sso")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixinId, @Field("qq_id") String qqId);

    @POST("my/bind_third_login")
    @FormUrlEncoded
    Observable<Bean<Object>> bindThirdLogin(@Field("weixin_id") String weixinId, @Field("qq_id") String qqId);

    @POST("login_fast")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginFast(@Field("token") String token);

    @POST("my/unbind")
    @FormUrlEncoded
    Observable<Bean<Object>> unbind(@Field("type") String type);

    @POST("my/edit_password")
    @FormUrlEncoded
    Observable<Bean<Object>> editPassword(@Field("password") String password, @Field("verify") String verify);

    @POST("my/ref_user")
    Observable<Bean<UserInfo>> getUser();

    /**
     * sex goes out as decimal text, and a null nickname or sign is dropped from the form rather
     * than sent empty.
     */
    @POST("my/edit_info")
    @FormUrlEncoded
    Observable<Bean<Object>> editInfo(@Field("nickname") String nickname, @Field("sex") int sex, @Field("sign") String sign);
}
