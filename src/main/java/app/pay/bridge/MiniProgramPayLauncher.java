/*
 * Starts payment in a WeChat mini program. It first decodes the incoming string and parses it as
 * JSON to get appid, miniuser and minipath. It then sends a WXLaunchMiniProgram request whose path
 * carries the whole decoded payload, URL-encoded. It then replaces the result listener on the
 * shared SdkManager instance. Finally it brings WeChat's launcher activity to the front, which
 * happens even when the request was skipped or the JSON failed to parse.
 */
package app.pay.bridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorbelio.seelm.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.holder.IndexedValue;
import app.share.wechat.JsonResult;
import app.share.wechat.SdkManager;
import app.share.wechat.ShareListener;

/**
 * 微信小程序拉起支付
 */
public final class MiniProgramPayLauncher {
    public final Activity activity;

    public MiniProgramPayLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void launchMiniProgram(String info) {
        // The decoded text is used twice: it is parsed below as JSON, and it is also URL-encoded
        // into the mini program path.
        String info2 = (ScrambledStringDecoder.decodeScrambled(info));
        SdkManager wxShare = SdkManager.getInstance(this.activity);

        try {
            JSONObject json = new JSONObject(info2);
            // The placeholder stays in effect only when getString("appid") throws before miniuser
            // is read.
            String miniUser = "YOUR_MINI_PROGRAM_ID";
            String appId = "";

            String miniPath;
            // 配置缺失或 context 已被回收时不拉起小程序，但仍会打开微信
            launch:
            {
                try {
                    // getString throws when appid is missing, and the catch below then takes over.
                    // In that case appId stays "", miniUser keeps the placeholder, and miniPath
                    // falls back to the default page.
                    appId = json.getString("appid");
                    miniUser = json.optString("miniuser");
                    miniPath = json.optString("minipath");
                    // Both fields must be non-empty. Inside this branch that always holds, so the
                    // result is minipath plus "?appPayRequest=". For example, "pages/pay" becomes
                    // "pages/pay?appPayRequest=".
                    if (!TextUtils.isEmpty(miniUser) && !TextUtils.isEmpty(miniPath)) {
                        if (TextUtils.isEmpty(miniUser))
                            miniUser = "YOUR_MINI_PROGRAM_ID";

                        if (!TextUtils.isEmpty(miniPath))
                            miniPath = miniPath + "?appPayRequest=";
                        else
                            miniPath = "pages/appPay/index?appPayRequest=";
                    } else {
                        wxShare.showToast("appid或跳转路径未配置请联系客户经理");
                        break launch;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    miniPath = "pages/appPay/index?appPayRequest=";
                }

                // When the SdkManager context is gone, code "9999" goes to whatever listener an
                // earlier call installed, because this call sets its own listener only further
                // down.
                Context context = wxShare.contextRef.get();
                if (context == null) {
                    if (wxShare.listener != null) {
                        wxShare.listener.onShareResult("9999", JsonResult.buildResult("传入的上下文环境不能为空", "context被系统回收", null));
                    }

                    break launch;
                }

                IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
                // Example: "pages/pay?appPayRequest=" followed by the URL-encoded JSON payload.
                miniPath = miniPath + wxShare.urlEncode(info2);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = miniUser;
                req.path = miniPath;
                // In the WeChat SDK, 0 selects the release build of the mini program.
                req.miniprogramType = 0;
                wxapi.sendReq(req);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Replaces any earlier listener on the shared SdkManager. The hashCode cases are each
        // confirmed with equals, so only the exact strings "0000" and "1000" match. "0000" posts
        // IndexedValue(110, 2) on EventBus. "1000" shows the cancel toast. Every other code, null
        // included, falls through to the error toast with the code appended.
        wxShare.listener = new ShareListener() {
            @Override
            public final void onShareResult(String code, String msg) {
                if (code != null) {
                    switch (code.hashCode()) {
                        case 1477632:
                            if (code.equals("0000")) {
                                IndexedValue<Integer> event = new IndexedValue<>(110, 2);
                                EventBus.getDefault().post(event);
                                return;
                            }
                            break;
                        case 1507423:
                            if (code.equals("1000")) {
                                String text = MiniProgramPayLauncher.this.activity.getResources().getString(R.string.small_program_cancel);
                                ToastUtil.show(text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
                                return;
                            }
                    }
                }

                String prefix = MiniProgramPayLauncher.this.activity.getResources().getString(R.string.small_program_error);
                ToastUtil.show((prefix != null ? ScrambledStringDecoder.decodeWithSalt(prefix, "") : "") + code);
            }
        };
        // Opens WeChat by explicit component, using FLAG_ACTIVITY_NEW_TASK. If that component is
        // absent, startActivity throws ActivityNotFoundException, which this method does not
        // catch.
        Intent intent = new Intent();
        ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cop);
        this.activity.startActivity(intent);
    }

}
