/*
 * Turns ad and banner records into screen navigation through ActivityRouter. Ads first pass a
 * login gate that depends on their login type and on whether GlobalState.userInfo is set. Both ads
 * and banners then dispatch on an integer dump type to comic details, the reader, a web page, the
 * wallet or the VIP screen. The VIP and wallet helpers put a source string and a comic id into a
 * Bundle.
 */
package app.pay.bridge;

import android.os.Bundle;

import app.common.GlobalState;
import app.fragment.ActivityRouter;

import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.model.bean.BannerInfo;
import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.LoginSmsActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;
import com.dorbelio.seelm.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdNavigator {

    /**
     * With an empty location, the VIP or wallet screen receives an empty string under the key
     * form.
     */
    public static final void openAd(AD ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        openAdAt(ad, "");
    }

    public static final void openAdAt(AD ad, String location) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(location, "location");
        // Navigation continues only when the login type is 1 and a user is present, 2 and no user
        // is present, or 3. Every other combination, including login types outside 1 to 3, calls
        // prepareLogin, starts the SMS login screen and stops. Example: type 1 with
        // GlobalState.userInfo null makes all three clauses true, so the login screen opens.
        if ((ad.getLoginType() != 1 || GlobalState.userInfo == null) && ((ad.getLoginType() != 2 || GlobalState.userInfo != null) && ad.getLoginType() != 3)) {
            ActivityRouter.prepareLogin();
            ActivityRouter.start(LoginSmsActivity.class);
            return;
        }
        // Dump type 1 opens details, 2 the reader, 3 a web view, 4 the wallet and 5 VIP; any other
        // value returns without navigating. The nesting lets types 1 and 2 fall through to the
        // shared code at the bottom.
        int dumpType = ad.getDumpType();
        if (dumpType != 1) {
            if (dumpType != 2) {
                if (dumpType != 3) {
                    if (dumpType != 4) {
                        if (dumpType == 5) {
                            // The location is passed on as the source, with an empty comic id.
                            openVip(location, "");
                            return;
                        }
                        return;
                    } else {
                        openWallet(location, "");
                        return;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", ad.getName());
                    bundle.putString("url", ad.getH5());
                    ActivityRouter.navigate(WebViewActivity.class, bundle);
                    return;
                }
            }
            // Reached only for dump type 2: opens the reader at the ad's book and chapter.
            Bundle bundle2 = new Bundle();
            bundle2.putString("comicId", ad.getBookId());
            bundle2.putString("chapterId", ad.getChapterId());
            ActivityRouter.navigate(ComicReadActivityV2.class, bundle2);
            return;
        }
        // Reached only for dump type 1; the book id goes under the key id here, but under comicId
        // for the reader.
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", ad.getBookId());
        ActivityRouter.navigate(ComicDetailsActivity.class, bundle3);
    }

    /**
     * Uses the same dump-type mapping as openAdAt, but with no login gate, and the wallet and VIP
     * screens are started without any extras.
     */
    public static final void openBanner(BannerInfo bannerInfo) {
        Intrinsics.checkNotNullParameter(bannerInfo, "bannerInfo");
        int dumpType = bannerInfo.getDumpType();
        if (dumpType != 1) {
            if (dumpType != 2) {
                if (dumpType != 3) {
                    if (dumpType != 4) {
                        if (dumpType == 5) {
                            ActivityRouter.start(VipActivityV3.class);
                            return;
                        }
                        return;
                    } else {
                        ActivityRouter.start(WalletActivity.class);
                        return;
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bannerInfo.getTitle());
                    bundle.putString("url", bannerInfo.getH5Url());
                    ActivityRouter.navigate(WebViewActivity.class, bundle);
                    return;
                }
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("comicId", bannerInfo.getBookId());
            bundle2.putString("chapterId", bannerInfo.getChapterId());
            ActivityRouter.navigate(ComicReadActivityV2.class, bundle2);
            return;
        }
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", bannerInfo.getBookId());
        ActivityRouter.navigate(ComicDetailsActivity.class, bundle3);
    }

    /**
     * Both helpers store the source under the key form and the comic id under comicId; renaming a
     * key here breaks any screen that reads it.
     */
    public static final void openVip(String from, String comicId) {
        Bundle bundle = new Bundle();
        bundle.putString("form", from);
        bundle.putString("comicId", comicId);
        ActivityRouter.navigate(VipActivityV3.class, bundle);
    }

    public static final void openWallet(String from, String comicId) {
        Bundle bundle = new Bundle();
        bundle.putString("form", from);
        bundle.putString("comicId", comicId);
        ActivityRouter.navigate(WalletActivity.class, bundle);
    }
}
