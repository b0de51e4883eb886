package com.dorbelio.seelm.app;

import android.content.Context;

import com.dorbelio.seelm.mvvm.model.bean.AppInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoMaster;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import app.bootstrap.BaseApplication;
import app.common.GlobalState;
import app.common.LoginCallback;
import app.common.db.DaoSessionHolder;
import app.common.db.MigrationHelper;
import app.ui.callback.JsonCallback;

/**
 * The application: BaseApplication fills its app description and builds the network client;
 * onCreate opens the local database; init starts the QQ sign-in once the user has agreed to the privacy terms.
 */
public final class App extends BaseApplication {

    /**
     * Set by init; QQEntryActivity starts the QQ login through it.
     */
    public static Tencent tencent;

    /**
     * The one listener every screen hands to Tencent.onActivityResultData: a QQ login's token
     * becomes event 105.
     */
    public static JsonCallback loginListener = new LoginCallback();

    /**
     * Sent with every request by HeaderInterceptor; BaseApplication calls it header.
     */
    public final AppInfo appInfo = new AppInfo();

    /**
     * The field is final, so every caller gets the same AppInfo instance.
     */
    public final AppInfo getHeader() {
        return this.appInfo;
    }

    /**
     * The reader's tap zones need the screen's height, and the launcher's history cap the
     * database, before any screen starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // screenWidth is set only in init, so it is not filled in until init runs, unlike
        // screenHeight here.
        GlobalState.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Renaming the file opens a different database and leaves earlier history behind.
        DaoSessionHolder.daoSession = new DaoMaster(new MigrationHelper(this, "qhmh.db").getWritableDb()).newSession();
    }

    public static void init(Context context) {
        // The application context keeps the static tencent from holding on to the passed activity.
        Context appContext = context.getApplicationContext();
        GlobalState.screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
        // tencent stays null until init has run.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", appContext);
    }

    public static IWXAPI getWxApi(Context context) {
        return WXAPIFactory.createWXAPI(context, GlobalState.wechatAppId);
    }
}
