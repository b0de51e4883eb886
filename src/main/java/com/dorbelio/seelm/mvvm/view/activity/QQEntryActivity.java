/*
 * Starts QQ login when the activity opens and closes it once a result comes back. initView sets a
 * light, fullscreen status bar, then asks the shared App.tencent instance to log in, passing
 * App.loginListener. If this app's installed APK carries a channel id, the login runs in OEM mode
 * and the static BaseApi channel fields are filled in first; otherwise it runs as a plain login.
 * onActivityResult hands the QQ result to that same App.loginListener, so one callback both starts
 * the login and receives its outcome.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.dorbelio.seelm.app.App;

import java.io.File;

import app.ui.callback.JsonCallback;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.utils.ApkExternalInfoTool;
import com.tencent.open.log.SLog;
import com.tencent.tauth.Tencent;
import app.ui.BaseNoBindingActivity;

public final class QQEntryActivity extends BaseNoBindingActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login screen
        if (requestCode == 11101) {
            // Passing the shared App.loginListener here means the listener given to doLogin in
            // initView is the one that receives the login outcome.
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // finish runs for every request code, not only the QQ one, so any returned result closes
        // this screen.
        finish();
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            // fullscreen layout with light status bar icons
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        Tencent tencent = App.tencent;
        // With no Tencent instance in App, no login is started and this method does not finish the
        // activity.
        if (tencent != null) {
            JsonCallback listener = App.loginListener;
            SLog.d("openSDK_LOG.Tencent", "login() with activity, scope is all");
            QQAuth auth = tencent.auth;
            SLog.d("openSDK_LOG.QQAuth", "login()");
            SLog.d("openSDK_LOG.QQAuth", "-->login activity: " + this);
            String packageName = getApplicationContext().getPackageName();
            PackageManager packageManager = getPackageManager();
            String sourceDir = null;
            try {
                // locate the installed APK of this app to read its channel id
                for (ApplicationInfo info : packageManager.getInstalledApplications(128)) {
                    if (packageName.equals(info.packageName)) {
                        sourceDir = info.sourceDir;
                        break;
                    }
                }
                // sourceDir stays null when no installed package matches this app's name, and
                // control then falls through to the plain login below.
                if (sourceDir != null) {
                    String channelId = ApkExternalInfoTool.readChannelId(new File(sourceDir));
                    if (!TextUtils.isEmpty(channelId)) {
                        SLog.i("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                        SLog.d("openSDK_LOG.QQAuth", "loginWithOEM");
                        // These BaseApi fields are static, so they are set before doLogin and stay
                        // in effect for later SDK calls.
                        BaseApi.isOEM = true;
                        String registerChannel = channelId.equals("") ? "null" : channelId;
                        BaseApi.installChannel = channelId.equals("") ? "null" : channelId;
                        BaseApi.registerChannel = registerChannel;
                        BaseApi.businessId = "null";
                        auth.authAgent.doLogin(this, "all", listener, false, null, false);
                        // Returning here skips the plain-login fallback, so only one doLogin runs
                        // per call.
                        return;
                    }
                }
            } catch (Throwable e) {
                // Any failure while finding or reading the APK is logged and swallowed, so the
                // plain login below still starts.
                SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
                e.printStackTrace();
            }
            SLog.w("openSDK_LOG.QQAuth", "-->login channelId is null ");
            // isOEM is reset explicitly because a previous OEM login may have left the static flag
            // true.
            BaseApi.isOEM = false;
            auth.authAgent.doLogin(this, "all", listener, false, null, false);
        }
    }
}
