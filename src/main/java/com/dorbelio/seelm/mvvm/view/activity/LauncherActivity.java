/*
 * Gates app startup behind a privacy consent dialog. On the first window focus it restores a
 * cached Config into GlobalState and checks a stored first start-up value: zero shows the consent
 * dialog, anything else initialises App, starts SplashRotationActivity and finishes. initView runs
 * housekeeping first: it trims comic history to the newest 200 rows for the current user plus rows
 * with a blank uid, and on API 25+ drops all dynamic shortcuts. The dialog's buttons are handled
 * by PrivacyDialogClickListener. Cancelling the dialog leads to showExitDialog.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.DialogInterface;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.Config;
import com.dorbelio.seelm.mvvm.model.bean.dto.DaoSession;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistory;
import com.dorbelio.seelm.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.imagepick.DialogHelper;
import app.ui.BaseNoBindingActivity;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.fragment.CacheStore;
import app.common.GlobalState;
import app.common.db.DaoSessionHolder;
import app.ui.listener.LauncherClickListener;

public final class LauncherActivity extends BaseNoBindingActivity {
    /**
     * Guards the startup decision so it runs once. Window focus can be gained many times, for
     * example when a dialog closes or the user returns to the screen.
     */
    public boolean focusHandled;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, is consumed, so one back press does
        // not leave the launcher. Repeated back events and all other keys go to the default
        // handling.
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK || event.getRepeatCount() != DEFAULT_VALUE) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !focusHandled) {
            Config config = CacheStore.get(this, "config",
                    new TypeToken<Config>() {
                    });
            // A null cached config leaves whatever GlobalState.config already held.
            if (config != null) {
                GlobalState.config = config;
            }
            long firstStartUp = CacheStore.getLong(this, "first start-up");
            // A stored value of 0 (DEFAULT_VALUE) is read as no recorded first start-up, so
            // consent is asked for before App.init runs.
            if (firstStartUp == DEFAULT_VALUE) {
                showPrivacyDialog();
            } else {
                App.init(this);
                ActivityRouter.start(SplashRotationActivity.class);
                finish();
            }
            // Set after either branch, so later focus gains neither show the dialog again nor
            // start the splash screen a second time.
            focusHandled = true;
        }
    }

    @Override
    public void initView() {
        // LinkedHashMap keeps insertion order for the JSON object handed to CacheSerializer.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("launcherShow", "showSuccess");
        JSONObject object = new JSONObject(map);
        CacheSerializer.save(object);
        // 清理200条以上的历史记录
        List<DtoComicHistory> dtoComicHistories = null;
        // Rows for the current user or with an empty uid come back newest first by UpdateTime. Any
        // query failure leaves the list null, and the trim below is then skipped.
        try {
            DaoSession daoSession = DaoSessionHolder.daoSession;
            QueryBuilder<DtoComicHistory> builder = daoSession.getDtoComicHistoryDao().queryBuilder();
            Property uidProperty = DtoComicHistoryDao.Properties.Uid;
            WhereCondition whereCondition = builder.or(uidProperty.eq(GlobalState.userId),
                    uidProperty.eq(""));
            builder.where(whereCondition);
            builder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            dtoComicHistories = builder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trimming happens only above 200 rows. Exactly 200 or fewer are left untouched.
        if (dtoComicHistories != null && dtoComicHistories.size() > 200) {
            List<String> ids = new ArrayList<>();
            // Walks from the oldest end down to index 200, collecting everything past the newest
            // 200. For example, 250 rows gives indices 249 to 200, which is 50 ids.
            for (int i = dtoComicHistories.size() - 1; i >= 0 && i >= 200; i--) {
                ids.add(dtoComicHistories.get(i).getId());
            }
            if (ids.size() > 0) {
                DaoSession daoSession = DaoSessionHolder.daoSession;
                // With no DaoSession, abstractDao is null and the call below throws a
                // NullPointerException. The catch block handles it, so startup continues.
                AbstractDao abstractDao = daoSession != null ? daoSession.getDtoComicHistoryDao() : null;
                try {
                    // greenDAO deletes all collected keys in one transaction, so a failure leaves
                    // the history as it was.
                    abstractDao.deleteByKeyInTx(ids);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // ShortcutManager exists only from API 25 (N_MR1), so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            ShortcutManager systemService = (ShortcutManager) getSystemService(ShortcutManager.class);
            List<ShortcutInfo> dynamicShortcuts = systemService.getDynamicShortcuts();
            List<String> shortcutIds = new ArrayList<>();
            for (ShortcutInfo info : dynamicShortcuts) {
                String id = info.getId();
                shortcutIds.add(id);
            }
            // Every dynamic shortcut id is first disabled and then removed from the dynamic list.
            systemService.disableShortcuts(shortcutIds);
            systemService.removeDynamicShortcuts(shortcutIds);
        }
    }


    /**
     * Each required view is looked up in turn, with missingId holding the id being checked. If a
     * lookup returns null, the exception at the end names the first missing view.
     */
    public final void showPrivacyDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_privacy, null, false);
        int missingId = R.id.tvCancel;
        TextView tvCancel = (TextView) root.findViewById(R.id.tvCancel);
        if (tvCancel != null) {
            missingId = R.id.tvPay;
            TextView tvOk = (TextView) root.findViewById(R.id.tvPay);
            if (tvOk != null) {
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) root.findViewById(R.id.tvContent);
                if (tvContent != null) {
                    missingId = R.id.tvTitle;
                    TextView tvTitle = (TextView) root.findViewById(R.id.tvTitle);
                    if (tvTitle != null) {
                        // The layout root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        DialogHelper dialogHelper = new DialogHelper(this, (FrameLayout) root, 17);
                        dialogHelper.setSize(true, false);
                        dialogHelper.cancelOnTouchOutside = false;
                        // Cancelling does not simply close the dialog: it hands off to the exit
                        // dialog, so the user still has to choose.
                        dialogHelper.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface di) {
                                di.dismiss();
                                showExitDialog(LauncherActivity.this);
                            }
                        });
                        dialogHelper.apply();

                        String str2 = "欢迎使用" + getResources().getString(R.string.app_name);
                        tvTitle.setText(str2);
                        tvContent.setHighlightColor(ContextCompat.getColor(this, R.color.text_link_pressed));

                        // Both titles are fixed parts of this constant text, so indexOf finds
                        // them. Each title, such as 《用户协议》, is 6 characters including the
                        // brackets, which is why every span below covers index to index + 6.
                        SpannableString sb = new SpannableString("我们非常重视您的隐私保护和个人信息保护，依据最新的法律，在您使用" + getResources().getString(R.string.app_name).toString() + "App前，" + "请认真阅读并充分理解以下条款：《用户协议》及《隐私政策》" + "如同意以上条款，请点击同意开始接受我们的服务。");
                        // 找出《用户协议》的index
                        int i1 = sb.toString().indexOf("《用户协议》");
                        // 找出《隐私政策》的index
                        int i2 = sb.toString().indexOf("《隐私政策》");

                        // Opens the agreement page in WebViewActivity, passing the title and the
                        // URL held in GlobalState.
                        ClickableSpan agreementSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "用户协议");
                                bundle.putString("url", GlobalState.userAgreementUrl);
                                ActivityRouter.start(WebViewActivity.class, bundle);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // 不调用 super，去掉默认的链接样式
                            }
                        };
                        sb.setSpan(agreementSpan, i1, i1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ClickableSpan privacySpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "隐私政策");
                                bundle.putString("url", GlobalState.privacyPolicyUrl);
                                ActivityRouter.start(WebViewActivity.class, bundle);

                            }


                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // 不调用 super，去掉默认的链接样式
                            }
                        };
                        sb.setSpan(privacySpan, i2, i2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The clickable spans draw no styling of their own, so the link colour
                        // comes only from these ForegroundColorSpans over the same ranges.
                        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dialog_link_text));
                        sb.setSpan(color, i1, i1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dialog_link_text));
                        sb.setSpan(color2, i2, i2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod, taps on the TextView would not reach the
                        // ClickableSpans.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        tvContent.setText(sb);
                        // Action 0 is the cancel path, action 1 the agree path; see
                        // PrivacyDialogClickListener.
                        tvCancel.setOnClickListener(new PrivacyDialogClickListener(0, this, dialogHelper));
                        tvOk.setOnClickListener(new PrivacyDialogClickListener(1, this, dialogHelper));
                        dialogHelper.show();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Static, so PrivacyDialogClickListener and the cancel listener can show it with just the
     * activity. Only tvPay gets a click handler, LauncherClickListener.
     */
    public static void showExitDialog(LauncherActivity launcherActivity) {
        View root = launcherActivity.getLayoutInflater().inflate(R.layout.dialog_privacy_exit, null, false);
        int missingId = R.id.tvPay;
        TextView tvOk = (TextView) root.findViewById(R.id.tvPay);
        if (tvOk != null) {
            missingId = R.id.tvContent;
            TextView tvContent = (TextView) root.findViewById(R.id.tvContent);
            if (tvContent != null) {
                DialogHelper dialogHelper = new DialogHelper(launcherActivity, (FrameLayout) root, 17);
                dialogHelper.setSize(true, false);
                dialogHelper.cancelOnTouchOutside = false;
                // Unlike the privacy dialog, this one cannot be dismissed with back or by an
                // outside touch, so tvPay is the only way out.
                dialogHelper.setCancelable(false);
                dialogHelper.apply();
                tvOk.setOnClickListener(new LauncherClickListener(launcherActivity, dialogHelper));
                dialogHelper.show();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Serves both as the back key's first repeat count and as the stored value meaning no first
     * start-up.
     */
    public static final int DEFAULT_VALUE = 0;
}
