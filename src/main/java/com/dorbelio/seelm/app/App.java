package com.dorbelio.seelm.app;

import android.content.Context;

import com.dorbelio.seelm.mvvm.model.bean.AppInfo;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoMaster;

import app.bootstrap.BaseApplication;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.common.db.MigrationHelper;

/**
 * The application: BaseApplication fills its app description and builds the network client;
 * init opens the local database once the user has agreed to the privacy terms.
 */
public final class App extends BaseApplication {

    /**
     * Sent with every request by HeaderInterceptor; BaseApplication calls it header.
     */
    public final AppInfo appInfo = new AppInfo();

    public final AppInfo getHeader() {
        return this.appInfo;
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        GlobalState.screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
        if (DaoSessionHolder.daoSession == null) {
            MigrationHelper helper = new MigrationHelper(appContext, "qhmh.db");
            DaoSessionHolder.daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }
}
