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
import app.qq.connect.auth.ViewModelHelper;
import app.qq.connect.common.LoginConfig;
import app.qq.open.channel.ChannelUtils;
import app.qq.open.log.Logger;
import app.qq.tauth.EventBus;
import app.ui.BaseActivity2;

public final class QQEntryActivity extends BaseActivity2 {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login screen
        if (requestCode == 11101) {
            // Only the QQ login request code is forwarded to the SDK, with the shared
            // App.loginListener; other results go straight to the superclass.
            EventBus.handleActivityResult(requestCode, resultCode, data, App.loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The activity always finishes after any result, since it exists only to host the login
        // screen.
        finish();
    }

    @Override
    public void initView() {
        // The system UI flags used below need API 23, so older releases keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            // fullscreen layout with light status bar icons
            decor.setSystemUiVisibility(9216);
        }

        EventBus tencent = App.tencent;
        // With no App.tencent instance no login starts and the activity stays open until the user
        // leaves.
        if (tencent != null) {
            JsonCallback listener = App.loginListener;
            Logger.d("openSDK_LOG.Tencent", "login() with activity, scope is all");
            ViewModelHelper auth = tencent.auth;
            Logger.d("openSDK_LOG.QQAuth", "login()");
            Logger.d("openSDK_LOG.QQAuth", "-->login activity: " + this);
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
                if (sourceDir != null) {
                    String channelId = ChannelUtils.readChannelId(new File(sourceDir));
                    // An empty or null channel id counts as no channel, so the non-OEM login below
                    // runs instead.
                    if (!TextUtils.isEmpty(channelId)) {
                        Logger.i("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                        Logger.d("openSDK_LOG.QQAuth", "loginWithOEM");
                        LoginConfig.isOem = true;
                        // The empty-string check can never match here because isEmpty has already
                        // ruled it out, so both fields receive channelId.
                        String registerChannel = channelId.equals("") ? "null" : channelId;
                        LoginConfig.channelId = channelId.equals("") ? "null" : channelId;
                        LoginConfig.registerChannelId = registerChannel;
                        LoginConfig.businessId = "null";
                        auth.authAgent.doLogin(this, "all", listener, false, null, false);
                        // Return so doLogin runs only once; otherwise the fallback login below
                        // would start a second time.
                        return;
                    }
                }
            } catch (Throwable e) {
                Logger.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
                e.printStackTrace();
            }
            Logger.w("openSDK_LOG.QQAuth", "-->login channelId is null ");
            LoginConfig.isOem = false;
            auth.authAgent.doLogin(this, "all", listener, false, null, false);
        }
    }
}
