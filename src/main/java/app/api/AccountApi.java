package app.api;

import com.dorbelio.seelm.mvvm.model.bean.SafeInfo;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1d92.u1768.u1a3d;

/**
 * Retrofit service for login, password, SMS and profile calls; every method is an HTTP POST whose
 * result is wrapped in Bean and returned as u1a3d.
 */
public interface AccountApi {

    @POST("login")
    @FormUrlEncoded
    u1a3d<Bean<UserInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    @POST("forget_password")
    @FormUrlEncoded
    u1a3d<Bean<Object>> forgetPassword(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verify") String verify
    );

    /**
     * Sends the current token and gets a new one back as the Bean payload string.
     */
    @POST("refresh_token")
    @FormUrlEncoded
    u1a3d<Bean<String>> refreshToken(@Field("token") String token);

    /**
     * Only the path "my/logout" differs from MyTaskApi.logout, which posts to "logout" with no
     * body.
     */
    @POST("my/logout")
    @FormUrlEncoded
    u1a3d<Bean<Object>> logout(@Field("reason") String reason);

    @POST("login_sms")
    @FormUrlEncoded
    u1a3d<Bean<UserInfo>> loginSms(@Field("mobile") String mobile, @Field("verify") String verify);

    /**
     * The type int is sent unchanged; the shown code does not constrain its values.
     */
    @POST("sms_code")
    @FormUrlEncoded
    u1a3d<Bean<Object>> sendSmsCode(@Field("mobile") String mobile, @Field("type") int type);

    @POST("my/replay_mobile")
    @FormUrlEncoded
    u1a3d<Bean<Object>> replayMobile(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verify") String verify
    );

    @POST("my/safe")
    u1a3d<Bean<SafeInfo>> getSafeInfo();

    @POST("my/set_password")
    @FormUrlEncoded
    u1a3d<Bean<Object>> setPassword(@Field("password") String password);

    /**
     * Either id may be sent for the login; Retrofit omits a form field whose value is null.
     */
    @POST("login_sso")
    @FormUrlEncoded
    u1a3d<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixinId, @Field("qq_id") String qqId);

    @POST("my/bind_third_login")
    @FormUrlEncoded
    u1a3d<Bean<Object>> bindThirdLogin(@Field("weixin_id") String weixinId, @Field("qq_id") String qqId);

    @POST("login_fast")
    @FormUrlEncoded
    u1a3d<Bean<UserInfo>> loginFast(@Field("token") String token);

    @POST("my/unbind")
    @FormUrlEncoded
    u1a3d<Bean<Object>> unbind(@Field("type") String type);

    @POST("my/edit_password")
    @FormUrlEncoded
    u1a3d<Bean<Object>> editPassword(@Field("password") String password, @Field("verify") String verify);

    /**
     * Has no body, so it is posted without form encoding.
     */
    @POST("my/ref_user")
    u1a3d<Bean<UserInfo>> getUser();

    @POST("my/edit_info")
    @FormUrlEncoded
    u1a3d<Bean<Object>> editInfo(@Field("nickname") String nickname, @Field("sex") int sex, @Field("sign") String sign);
}
