/*
 * Navigation methods exposed to WebView JavaScript through @JavascriptInterface. finish closes the
 * top activity tracked by ActivityRouter. skipActivity turns a numeric type and up to two string
 * parameters into a Bundle and starts the matching screen. skipCustomerService opens the chat
 * screen.
 */
package app.pay.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import app.fragment.ActivityRouter;

import com.dorbelio.seelm.mvvm.view.activity.ComicDetailsActivity;
import com.dorbelio.seelm.mvvm.view.activity.ComicReadActivityV2;
import com.dorbelio.seelm.mvvm.view.activity.ServiceChatActivity;
import com.dorbelio.seelm.mvvm.view.activity.VipActivityV3;
import com.dorbelio.seelm.mvvm.view.activity.WalletActivity;

import java.util.List;

/**
 * js跳转接口
 *
 */
public final class JsNavigationBridge {
    /**
     * Treats the last entry of ActivityRouter.activityStack as the top activity. The size check
     * turns an empty stack into a no-op instead of an index error.
     */
    @JavascriptInterface
    public final void finish() {
        if (ActivityRouter.activityStack.size() <= 0) {
            return;
        } else {
            List<Activity> stack = ActivityRouter.activityStack;
            stack.get(stack.size() - 1).finish();
        }
    }

    /**
     * type 1 opens comic details with param1 as "id". Type 2 opens the reader with param1 as
     * "comicId" and param2 as "chapterId". Type 3 opens the wallet and type 4 opens VIP. Any other
     * type does nothing, and param2 is read only for type 2.
     */
    @JavascriptInterface
    public final void skipActivity(int type, String param1, String param2) {
        switch (type) {
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("id", param1);
                ActivityRouter.start(ComicDetailsActivity.class, bundle);
                break;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("comicId", param1);
                bundle.putString("chapterId", param2);
                ActivityRouter.start(ComicReadActivityV2.class, bundle);
                break;
            }
            case 3:
                ActivityRouter.start(WalletActivity.class);
                break;
            case 4:
                ActivityRouter.start(VipActivityV3.class);
        }

    }

    @JavascriptInterface
    public final void skipCustomerService() {
        ActivityRouter.start(ServiceChatActivity.class);
    }
}
