/*
 * Glide target that builds a WeChat web-page share request once a thumbnail bitmap has loaded and
 * sends it through the app's WeChat API. The URL, title, description and context come from the
 * owner's share info, and the scene given at construction picks the share destination.
 */
package app.reader.widget;

import android.graphics.Bitmap;

import com.dorbelio.seelm.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatShareTarget extends com.bumptech.glide.request.target.SimpleTarget {

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(glideAnimation, "glideAnimation");
        // The resource is assumed to be a Bitmap, so a target loaded with another type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = owner.shareInfo.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = owner.shareInfo.title;
        msg.description = owner.shareInfo.description;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Only scenes 0 and 1 are copied; any other value leaves req.scene at its default.
        switch (scene) {
            case 1:
                req.scene = 1;
                break;
            case 0:
                req.scene = 0;
                break;
        }

        // The request is sent only from this callback, so nothing is shared if the image load
        // never succeeds.
        App.getWxApi(owner.shareInfo.context).sendReq(req);
    }

    public WeChatShareTarget(ShareInfo.Owner owner, int scene) {
        super();
        this.owner = owner;
        this.scene = scene;

    }

    /**
     * Share destination, used only when it is 0 or 1.
     */
    public final int scene;

    public final ShareInfo.Owner owner;
}
