/*
 * Keeps process-wide session and app data in mutable static fields that any code can read or
 * overwrite directly: the login token, user and device identifiers, screen size, configuration,
 * page addresses, ad objects and cached chapter data. HeaderInterceptor reads token and deviceId
 * from here on every request, so a new value reaches the next request without rebuilding the
 * client. The few instance setters are called through INSTANCE, reject null with a Kotlin
 * parameter check, and then write the same static field that direct assignment would.
 */
package app.common;

import android.os.Build;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;
import com.dorbelio.seelm.mvvm.model.bean.ChapterList;
import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import java.util.HashMap;
import java.util.List;

import app.ui.ObservableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalState {

    public static final GlobalState INSTANCE = new GlobalState();
    public static ObservableLiveData<Bean<UserInfo>> userInfoLiveData = new ObservableLiveData<>();
    /**
     * Empty strings rather than null are the defaults, so readers such as the header builder get a
     * usable value before login or setup fills these in.
     */
    public static String appVersion = "";
    public static String token = "";
    public static int versionCode;
    public static String userId = "";
    public static String deviceId = "";
    public static String channel = "";
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static UserInfo userInfo;
    public static String userAgreementUrl = "https://api.service-a.example/user_agreement1.html";
    public static String privacyPolicyUrl = "http://api2.service-b.example/fp_privacy.html";
    public static String rechargeAgreementUrl = "https://api.service-b.example/recharge_agreement.html";
    /**
     * Evaluated once during class initialisation, so the device brand is fixed into this address
     * for the whole process.
     */
    public static String rechargeErrorUrl = "https://api.service-b.example/h5/recharge_error?brand=" + Build.BRAND;
    public static String serviceChatUrl = "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=&language=ZHCN&otherParams={%22peerId%22:%22YOUR_PEER_ID%22}";
    public static String firstInstallTag = "firstInstall";
    public static Config config = new Config(1, "1000000001", "support01");
    public static HashMap<String, Bean<ChapterDetails>> chapterDetailsCache = new HashMap<>();
    public static AD ad;
    public static AD ad2;
    public static String cacheSuffix = "";
    public static int screenWidth;
    public static List<ChapterList> chapterList;
    public static long lastSyncTime;
    public static String pendingUrl = "";
    public static int screenHeight;

    /**
     * Each setter throws on a null argument before assignment, so the field keeps its old value
     * instead of becoming null.
     */
    public final void setPendingUrl(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        pendingUrl = s;
    }

    public final void setToken(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        token = s;
    }

    public final void setUserId(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        userId = s;
    }

    public final void setAppVersion(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        appVersion = s;
    }
}
