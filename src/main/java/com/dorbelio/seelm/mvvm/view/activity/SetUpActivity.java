/*
 * Runs the settings screen. It shows the signed-in user's avatar, name, UID and auto-buy switch,
 * shows a local cache size, and sends each row tap to another screen or to a confirm dialog.
 * initView fetches three view models and observes GlobalState.userInfoLiveData. Each value from
 * that live data rewrites the userInfo field and switches the views between a logged-in and a
 * logged-out layout. onClick reads that same field to send logged-out users to SMS login instead
 * of the page they asked for. A successful logout ends in onSuccess, which clears stored session
 * state, pushes a fresh value through the same live data, posts an EventBus event and closes the
 * screen.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import app.common.GlobalState;
import app.ui.binding.SettingsBinding;
import app.ui.binding.DialogButtonsBinding;
import app.net.api.UpdateCallback;
import app.net.api.LoginActions;
import com.client.core.mvvm.contract.LogoutActions;
import app.net.api.ObjectResultCallback;
import app.net.api.StringAction;
import app.net.api.UserInfoCallback;
import app.ui.listener.AutoBuyCheckListener;
import app.ui.listener.CallbackClickListener;
import app.ui.listener.RetryClickListener;
import app.ui.listener.SetUpClearHistoryListener;
import app.ui.listener.SetUpLogoutListener;
import app.pay.bridge.ScrambledStringDecoder;
import com.dorbelio.seelm.mvvm.viewmodel.AutoBuyViewModel;
import com.client.core.mvvm.viewmodel.LogoutViewModel;
import app.model.typetoken.MineViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;
import com.tencent.tauth.Tencent;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.imagepick.DialogHelper;
import app.holder.IndexedValue;
import app.fragment.ActivityRouter;

import java.io.File;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;

/**
 * SetUpActivity：设置界面
 */
public final class SetUpActivity extends BaseActivity implements ObjectResultCallback, UpdateCallback, UserInfoCallback {

    /**
     * The current user, taken from the latest userInfoLiveData value. Null means logged out, and
     * both onClick and the observer in initView branch on it.
     */
    public UserInfo userInfo;
    /**
     * These three are assigned in initView and stay null until it runs. onUpdated throws an
     * uninitialized-property exception if userRefreshViewModel is read before then.
     */
    public StringAction configViewModel;
    public LogoutActions logoutViewModel;
    public LoginActions userRefreshViewModel;


    /**
     * Results for the three listed request codes go to the Tencent SDK together with
     * App.loginListener. Every result, matched or not, still reaches super afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener);
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener);
        } else if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the id of a view registered in initData. The account, profile and feedback
     * rows open their page only when userInfo is set, and open LoginSmsActivity otherwise.
     * Clear-cache and logout open a confirm dialog instead of navigating.
     */
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.clAccountSafe: {

                if (this.userInfo != null) {
                    ActivityRouter.navigate(SafeActivity.class);
                } else {
                    ActivityRouter.navigate(LoginSmsActivity.class);
                }

                break;
            }
            case R.id.clAbout: {

                ActivityRouter.navigate(AboutActivity.class);
                break;
            }
            case R.id.clUserInfo: {

                if (this.userInfo != null) {
                    ActivityRouter.navigate(SetUpEditActivity.class);
                } else {
                    ActivityRouter.navigate(LoginSmsActivity.class);
                }

                break;
            }
            // The prompt is built as a prefix string, then the size text that updateCacheSize last
            // wrote into titleText, then a suffix string, so the dialog quotes the same figure the
            // row shows. Confirm goes to SetUpClearHistoryListener with both this activity and the
            // dialog; cancel gets only the dialog.
            case R.id.clClearCache: {
                DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(dialogBinding, "DialogTipsNewEditionBind\u2026g.inflate(layoutInflater)");
                StringBuilder sb = new StringBuilder();
                String string = getString(R.string.flush_cache_start);
                sb.append(string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");
                TextView textView = ((SettingsBinding) getBinding()).titleText;
                Intrinsics.checkNotNullExpressionValue(textView, "this.binding.tvCache");
                StringBuilder exception = sb.append(String.valueOf(textView.getText()));
                String string2 = getString(R.string.clear_cache_end);
                exception.append(string2 != null ? ScrambledStringDecoder.decodeWithSalt(string2, "") : "");
                String s3 = exception.toString();
                TextView textView2 = dialogBinding.messageText;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvContent");
                textView2.setText(s3);
                TextView textView3 = dialogBinding.messageText;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvContent");
                textView3.setGravity(Gravity.CENTER_VERTICAL);
                Button button = dialogBinding.confirmButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.bConfirm");
                String s5 = getString(R.string.yes_confirm);
                button.setText(s5 != null ? ScrambledStringDecoder.decodeWithSalt(s5, "") : "");
                FrameLayout frameLayout = dialogBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                DialogHelper dialogHelper = new DialogHelper(this, frameLayout, 17);
                dialogHelper.apply();
                dialogBinding.confirmButton.setOnClickListener(new SetUpClearHistoryListener(this, dialogHelper));
                dialogBinding.cancelButton.setOnClickListener(new RetryClickListener(dialogHelper));
                dialogHelper.show();

                break;
            }
            case R.id.clFeedback: {


                if (this.userInfo != null) {
                    ActivityRouter.navigate(FeedbackActivity.class);
                } else {
                    ActivityRouter.navigate(LoginSmsActivity.class);
                }

                break;
            }

            case R.id.iv_back: {
                finish();
                break;
            }
            // This case is the logout entry: confirming hands off to SetUpLogoutListener, and
            // logout completion is handled in onSuccess.
            case R.id.tvLogout: {


                // Same dialog layout as clear-cache, but the confirm button keeps its layout text.
                // Cancel is wired to CallbackClickListener here rather than RetryClickListener.
                DialogButtonsBinding inflate = DialogButtonsBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflate, "DialogTipsNewEditionBind\u2026g.inflate(layoutInflater)");
                TextView textView = inflate.messageText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
                String string1 = getString(R.string.notice_logout);
                textView.setText(string1 != null ? ScrambledStringDecoder.decodeWithSalt(string1, "") : "");

                FrameLayout frameLayout = inflate.getRoot();
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                DialogHelper dialogHelper = new DialogHelper(this, frameLayout, 17);
                dialogHelper.apply();
                inflate.confirmButton.setOnClickListener(new SetUpLogoutListener(this, dialogHelper));
                inflate.cancelButton.setOnClickListener(new CallbackClickListener(dialogHelper));

                dialogHelper.show();

                break;

            }
            // Unlike the rows above, this view always opens SMS login and never checks userInfo.
            case R.id.vAutoBuy: {

                ActivityRouter.navigate(LoginSmsActivity.class);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Forwards any update callback to userRefreshViewModel.onLogout() without reading the bean.
     * initView must have run first, or the property check below throws.
     */
    @Override
    public void onUpdated(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        LoginActions viewModel = this.userRefreshViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
        }

        viewModel.onLogout();
    }

    @Override
    public void initView() {
        View view = ((SettingsBinding) getBinding()).frameContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fl");

        final Activity activity = this;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "context");
        // Pads the container by the platform status bar height, looked up by resource name. If
        // that dimen is not found, id is 0 and the top padding is set to -1.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = -1;

        if (id > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(id);
        }

        view.setPadding(0, statusHeight, 0, 0);

        this.setLightStatusBar(true);
        // Each view model is fetched here and kept in the fields above. onUpdated relies on
        // userRefreshViewModel being set by this point.
        this.logoutViewModel = ViewModelLookupKt.getViewModel(this, LogoutViewModel.class);
        this.configViewModel = ViewModelLookupKt.getViewModel(this, AutoBuyViewModel.class);
        this.userRefreshViewModel = ViewModelLookupKt.getViewModel(this, MineViewModel.class);
        // LiveData calls this observer while the activity is at least started. It also calls it
        // once with the current value, if one is set, when the activity becomes active. So the
        // layout follows the latest user value.
        GlobalState.userInfoLiveData.observe(this, new Observer<Object>() {

            @Override
            public void onChanged(Object value) {

                Bean it = (Bean) value;

                // The Bean's data is cast to UserInfo. A Bean whose data is null takes the
                // logged-out branch below.
                SetUpActivity.this.userInfo = (UserInfo) it.getData();

                UserInfo userInfo = SetUpActivity.this.userInfo;
                if (userInfo != null) {
                    // Loads the thumbnail, with the default portrait shown as a placeholder until
                    // it arrives.
                    DrawableTypeRequest<String> request = Glide.with(SetUpActivity.this).load(userInfo.getThumb());
                    request.placeholder(R.mipmap.ic_portrait_default);
                    request.into(((SettingsBinding) SetUpActivity.this.getBinding()).avatarImage);

                    TextView nickNameView = ((SettingsBinding) SetUpActivity.this.getBinding()).valueText;
                    Intrinsics.checkNotNullExpressionValue(nickNameView, "binding.tvNickName");
                    nickNameView.setText(userInfo.getUsername());

                    // Example: idnumber 1234 gives the text UID:1234.
                    String uid = "UID:" + userInfo.getIdnumber();

                    TextView uidView = ((SettingsBinding) SetUpActivity.this.getBinding()).detailText;
                    Intrinsics.checkNotNullExpressionValue(uidView, "binding.tvUid");
                    uidView.setText(uid);

                    uidView = ((SettingsBinding) SetUpActivity.this.getBinding()).detailText;
                    Intrinsics.checkNotNullExpressionValue(uidView, "binding.tvUid");
                    uidView.setVisibility(View.VISIBLE);

                    // The switch is on only when auto_buy equals 1; 0, 2 or any other value shows
                    // it off. setChecked runs before the listener is attached at the end of
                    // onChanged, so on the first update it does not reach AutoBuyCheckListener. On
                    // later updates the listener from the previous call is still attached and sees
                    // any change of state.
                    Switch autoBuySwitch = ((SettingsBinding) SetUpActivity.this.getBinding()).enableSwitch;
                    Intrinsics.checkNotNullExpressionValue(autoBuySwitch, "binding.sAutoBuy");
                    autoBuySwitch.setChecked(userInfo.getAuto_buy() == 1);

                    View autoBuyCover = ((SettingsBinding) SetUpActivity.this.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(autoBuyCover, "binding.vAutoBuy");
                    // This view is hidden while logged in and shown again by the logged-out branch
                    // below.
                    autoBuyCover.setVisibility(View.GONE);

                    TextView logoutView = ((SettingsBinding) SetUpActivity.this.getBinding()).subtitleText;
                    Intrinsics.checkNotNullExpressionValue(logoutView, "binding.tvLogout");
                    logoutView.setVisibility(View.VISIBLE);
                }

                // Both tests read the field set above, so exactly one of the two branches runs.
                // This one resets every view the logged-in branch filled in.
                if (SetUpActivity.this.userInfo == null) {

                    ((SettingsBinding) SetUpActivity.this.getBinding()).avatarImage.setImageResource(R.mipmap.ic_portrait_default);
                    TextView textView = ((SettingsBinding) SetUpActivity.this.getBinding()).valueText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNickName");
                    String string = SetUpActivity.this.getString(R.string.profile_tap_login);
                    textView.setText(string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "");


                    textView = ((SettingsBinding) SetUpActivity.this.getBinding()).detailText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvUid");
                    textView.setText("");

                    textView = ((SettingsBinding) SetUpActivity.this.getBinding()).detailText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvUid");
                    textView.setVisibility(View.GONE);

                    Switch autoBuySwitch = ((SettingsBinding) SetUpActivity.this.getBinding()).enableSwitch;
                    Intrinsics.checkNotNullExpressionValue(autoBuySwitch, "binding.sAutoBuy");
                    autoBuySwitch.setChecked(false);

                    View autoBuyCover = ((SettingsBinding) SetUpActivity.this.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(autoBuyCover, "binding.vAutoBuy");
                    autoBuyCover.setVisibility(View.VISIBLE);

                    textView = ((SettingsBinding) SetUpActivity.this.getBinding()).subtitleText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLogout");
                    textView.setVisibility(View.GONE);
                }

                ((SettingsBinding) SetUpActivity.this.getBinding()).enableSwitch.setOnCheckedChangeListener(new AutoBuyCheckListener(SetUpActivity.this));
            }
        });

        // The cache size is computed here when the view is built. The clear-cache dialog in
        // onClick reuses whatever text this last wrote.
        updateCacheSize();
    }

    /**
     * Inflates the settings layout and builds the binding by looking up each required child in a
     * fixed order. The first missing view stops the chain, and its resource name goes into a
     * NullPointerException.
     */
    @Override
    public ViewBinding createBinding() {
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_set_up, null, false);
        // id tracks the view being looked up, so a missing one can be named in the exception
        int id = R.id.clAbout;
        ConstraintLayout clAbout = (ConstraintLayout) rootView.findViewById(R.id.clAbout);
        if (clAbout != null) {
            id = R.id.clAccountSafe;
            ConstraintLayout clAccountSafe = (ConstraintLayout) rootView.findViewById(R.id.clAccountSafe);
            if (clAccountSafe != null) {
                id = R.id.clClearCache;
                ConstraintLayout clClearCache = (ConstraintLayout) rootView.findViewById(R.id.clClearCache);
                if (clClearCache != null) {
                    id = R.id.clFeedback;
                    ConstraintLayout clFeedback = (ConstraintLayout) rootView.findViewById(R.id.clFeedback);
                    if (clFeedback != null) {
                        id = R.id.clUserInfo;
                        ConstraintLayout clProfile = (ConstraintLayout) rootView.findViewById(R.id.clUserInfo);
                        if (clProfile != null) {
                            id = R.id.fl;
                            FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl);
                            if (fl != null) {
                                id = R.id.iv_back;
                                ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
                                if (ivBack != null) {
                                    // R.id.ivRight is looked up twice and the same view is passed
                                    // for both of the binding's two image slots.
                                    ImageView imageView = (ImageView) rootView.findViewById(R.id.ivRight);
                                    if (imageView != null) {
                                        ImageView imageView2 = (ImageView) rootView.findViewById(R.id.ivRight);
                                        if (imageView2 != null) {
                                            id = R.id.ivHead;
                                            RoundImageView ivHead = (RoundImageView) rootView.findViewById(R.id.ivHead);
                                            if (ivHead != null) {
                                                id = R.id.sAutoBuy;
                                                Switch sAutoBuy = (Switch) rootView.findViewById(R.id.sAutoBuy);
                                                if (sAutoBuy != null) {
                                                    id = R.id.tvCache;
                                                    TextView tvCache = (TextView) rootView.findViewById(R.id.tvCache);
                                                    if (tvCache != null) {
                                                        id = R.id.tvLogout;
                                                        TextView tvLogout = (TextView) rootView.findViewById(R.id.tvLogout);
                                                        if (tvLogout != null) {
                                                            id = R.id.tvNickName;
                                                            TextView tvNickName = (TextView) rootView.findViewById(R.id.tvNickName);
                                                            if (tvNickName != null) {
                                                                id = R.id.tvUid;
                                                                TextView tvUid = (TextView) rootView.findViewById(R.id.tvUid);
                                                                if (tvUid != null) {
                                                                    id = R.id.vAutoBuy;
                                                                    View vAutoBuy = rootView.findViewById(R.id.vAutoBuy);
                                                                    if (vAutoBuy != null) {
                                                                        // Reached only when all sixteen lookups found a
                                                                        // view. The root is cast to LinearLayout, and the
                                                                        // arguments are passed by position in the order the
                                                                        // constructor declares.
                                                                        SettingsBinding binding = new SettingsBinding((LinearLayout) rootView, clAbout, clAccountSafe, clClearCache, clFeedback, clProfile, fl, ivBack, imageView, imageView2, ivHead, sAutoBuy, tvCache, tvLogout, tvNickName, tvUid, vAutoBuy);
                                                                        Intrinsics.checkNotNullExpressionValue(binding, "ActivitySetUpBinding.inflate(layoutInflater)");
                                                                        return binding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A failure of either ivRight lookup reports ivRight
                                            // as the missing view.
                                            id = R.id.ivRight;
                                        }
                                    } else {
                                        id = R.id.ivRight;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id still holds the last view tried. For example, if tvCache is missing, the message ends
        // with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Adds the database file's size above a fixed base to the byte length of the stored search
     * history, then writes the total into titleText as KB or MB.
     */
    public final void updateCacheSize() {
        // A database file that does not exist reports length 0, which the check below turns into 0
        // bytes.
        File databasePath = this.getDatabasePath("qhmh.db");
        Intrinsics.checkNotNullExpressionValue(databasePath, "getDatabasePath(Constant.DBName)");
        File dbFile = databasePath;
        // Cache size: database growth beyond its first 28 KB plus the stored search history
        long cacheSize = dbFile.length() >= 4096L * 7L ? dbFile.length() - 4096L * 7L : 0L;

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("search_history", "title");
        SharedPreferences sharedPreferences = this.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String history = sharedPreferences.getString("search_history", "");
        TextView cacheView = ((SettingsBinding) getBinding()).titleText;
        Intrinsics.checkNotNullExpressionValue(cacheView, "binding.tvCache");
        Integer historySize;
        // History is counted in UTF-8 bytes: each ASCII character adds 1 and each CJK character
        // adds 3.
        if (history != null) {
            byte[] bytes = history.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            historySize = bytes.length;
        } else {
            historySize = null;
        }

        // If getString returned null, historySize is still null here, and this check throws
        // instead of adding it.
        Intrinsics.checkNotNull(historySize);
        cacheSize += (long) historySize;
        // Example: a 40960-byte database gives 40960 - 28672 = 12288 bytes. A 3-byte history
        // raises the total to 12291 bytes, which is 12291 / 1024 ≈ 12.003 KB.
        double mSize = cacheSize * 1.0D / 1024.0D;
        // Values under 1024 KB are shown in KB; larger ones are divided by 1024 again and shown in
        // MB. setScale(2, 4) rounds half up to two decimals, and doubleValue drops trailing zeros,
        // so 12.003 becomes 12.0KB. Likewise 2,000,000 bytes is 1953.125 KB, or 1.907 MB, shown as
        // 1.91MB.
        cacheView.setText(mSize < 1024.0D ? String.valueOf(new BigDecimal(mSize).setScale(2, 4).doubleValue()) + "KB" : String.valueOf(new BigDecimal(mSize / 1024.0D).setScale(2, 4).doubleValue()) + "MB");
    }


    @Override
    public void onSuccess(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only code 200 acts; any other code leaves stored state and the screen unchanged.
        if (bean.getCode() == 200) {
            final Context context = this;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("userInfo", "title");
            SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            // Clears the whole userInfo preference file rather than single keys. apply() writes to
            // disk asynchronously.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            GlobalState globalState = GlobalState.INSTANCE;
            // Resets the stored version and token to empty strings and drops the cached user
            // object.
            globalState.setAppVersion("");
            globalState.setToken("");
            GlobalState.userInfo = null;
            // setValue must run on the main thread. It notifies every userInfoLiveData observer,
            // including the one in initView, which shows the logged-out layout if this Bean
            // carries no data.
            GlobalState.userInfoLiveData.setValue(new Bean<>());


            // Posts event 107, with no payload, to EventBus subscribers before the screen closes.
            IndexedValue<Object> eventController = new IndexedValue<>(107, null);
            EventBus.getDefault().post(eventController);

            // finish() runs only on code 200, so after any other result the user stays on this
            // screen.
            this.finish();
        }

    }

    /**
     * Registers this activity as the click handler for eight views; onClick then tells them apart
     * by view id.
     */
    @Override
    public void initData() {
        ((SettingsBinding) getBinding()).sideLayout.setOnClickListener(this);
        ((SettingsBinding) getBinding()).logoImage.setOnClickListener(this);
        ((SettingsBinding) getBinding()).divider.setOnClickListener(this);
        ((SettingsBinding) getBinding()).middleLayout.setOnClickListener(this);
        ((SettingsBinding) getBinding()).bottomLayout.setOnClickListener(this);
        ((SettingsBinding) getBinding()).footerLayout.setOnClickListener(this);
        ((SettingsBinding) getBinding()).topLayout.setOnClickListener(this);
        ((SettingsBinding) getBinding()).subtitleText.setOnClickListener(this);
    }

    /**
     * This callback and the next two only check their argument for null and otherwise ignore it.
     */
    @Override
    public void onString(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }
}
