package app.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * A stand-in for the manager of the third-party pay SDK behind MiniProgramPayLauncher (a WeChat
 * mini-program payment), which is not rebuilt here. No mini program stands behind it: every
 * payment it is handed answers unpaid ("1000").
 */
public class SdkManager {
    private static SdkManager instance;
    public WeakReference<Context> contextRef;
    public ShareListener listener;

    public static SdkManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new SdkManager();
        }
        instance.contextRef = new WeakReference<>(activity);
        return instance;
    }

    public void showToast(String text) {
        Context context = contextRef.get();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Encodes the pay request for the mini program's path, that is, hands a payment over. Its
     * answer comes later on the main thread, to the listener the launcher sets once the launch
     * has returned: unpaid.
     */
    public String urlEncode(String text) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onShareResult("1000", JsonResult.buildResult("not paid", "no pay SDK behind the stand-in", null)));
        return Uri.encode(text);
    }
}
