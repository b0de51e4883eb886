/*
 * Tests that WeChatShareTarget sends a web-page share to WeChat once its thumbnail is ready. The
 * test installs a package named com.tencent.mm whose signature is the certificate below, because
 * the WeChat SDK compares it before sending anything. It then gives the target a ShareInfo with a
 * URL, title and description. onResourceReady is called directly with a small bitmap in place of
 * an image-loading result. The test reads back the intent started from the application: the WeChat
 * component and the SDK's extras for the URL, the title and the scene passed to the constructor.
 */
package app.reader.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing a comic to WeChat: once the thumbnail has loaded, WeChatShareTarget sends WeChat a
 * web-page request with the page's address, title and scene. WeChat is installed on the device,
 * signed as the WeChat SDK checks it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTargetTest {
    /** The public certificate of WeChat's app, which the WeChat SDK compares before it sends. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfb"
            + "e7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32"
            + "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101"
            + "050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6a"
            + "ce57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b"
            + "891499";

    @Test
    public void sharingSendsWeChatTheComicPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager lists only what the test installs, so without this entry
        // WeChat would count as absent.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The hex string is the certificate's encoding; Signature keeps those bytes, and they are
        // what the SDK check compares.
        wechat.signatures = new Signature[] {new Signature(WECHAT_CERTIFICATE)};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ShareInfo.Owner owner = new ShareInfo.Owner();
        // The URL and title given here are what the sent intent must carry.
        owner.shareInfo = new ShareInfo(app, "https://api.reader.example/h5/comic?id=2", "Night Harbor", "By Bo Chen.");

        // The 8×8 bitmap is the smallest image that still stands for a loaded thumbnail, and the
        // transition lambda returns false because no animation is wanted.
        new WeChatShareTarget(owner, 1).onResourceReady(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                (current, adapter) -> false);

        // The share is started from the application context, so it is read from the application's
        // shadow rather than from an activity.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("https://api.reader.example/h5/comic?id=2", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("Night Harbor", sent.getStringExtra("_wxobject_title"));
        // The scene given to the constructor, 1, must come back as the scene extra; −1 would mean
        // the extra is missing.
        assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
