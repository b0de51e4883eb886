/*
 * Acts as an OkHttp interceptor that copies app and device details from app.appInfo, plus deviceId
 * and token from GlobalState, into headers on every outgoing request and then hands the rebuilt
 * request down the chain.
 */
package app.common;

import com.dorbelio.seelm.app.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor
        implements Interceptor {

    public final App app;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept beside this one. OkHttp rejects a null header value, so every getter
        // used here and both GlobalState fields must be non-null or the request fails.
        Request request = chain.request()
                .newBuilder()
                .addHeader("applicationId", app.appInfo.getApplicationId())
                .addHeader("versionCode", String.valueOf(app.appInfo.getVersionCode()))
                .addHeader("versionName", app.appInfo.getVersionName())
                .addHeader("deviceId", GlobalState.deviceId)
                .addHeader("brand", app.appInfo.getBrand())
                .addHeader("model", app.appInfo.getModel())
                .addHeader("release", app.appInfo.getRelease())
                .addHeader("channel", app.appInfo.getChannel())
                .addHeader("os", app.appInfo.getOs())
                .addHeader("mac", app.appInfo.getMac())
                .addHeader("imei", app.appInfo.getImei())
                .addHeader("md5", app.appInfo.getMd5())
                .addHeader("token", GlobalState.token)
                .addHeader("appName", app.appInfo.getAppName())
                .build();
        return chain.proceed(request);
    }

    public HeaderInterceptor(App app) {
        this.app = app;
    }
}
