/*
 * Shows a recharge wallet screen: the user's score balance, a three-column grid of pay items, an
 * ad banner, a customer-service overlay and a draggable help button. The activity implements
 * PayCallback, AdCallback and UserInfoCallback, and receives results through onPayItems, onOrder,
 * onPayString, onH5Pay and onPayResult. Picking a method in the PaymentDialog stores payType, sets
 * paying and starts a WeChat, mini-program or alipays: flow. While paying is true, each onResume
 * calls onStart on the view model, and a code-200 onPayResult clears the flag. initData attaches
 * listeners to checkoutDialog and uses viewModel, both set in initView, so initView has to run
 * first.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import com.dorbelio.seelm.mvvm.model.bean.AD;
import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;
import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.common.GlobalState;
import app.holder.IndexedValue;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.pay.bridge.ToastUtil;
import app.imagepick.DialogHelper;
import app.banner.BannerImageLoader;
import app.model.typetoken.MineViewModel;
import app.model.typetoken.AdvertisementViewModel;
import app.model.typetoken.WalletViewModel;
import app.net.api.AdCallback;
import app.net.api.DownloadCallback;
import app.net.api.LoginActions;
import app.net.api.PayCallback;
import app.net.api.UserInfoCallback;
import app.pay.bridge.AdNavigator;
import app.pay.bridge.MiniProgramPayLauncher;
import app.pay.bridge.ScrambledStringDecoder;
import app.reader.widget.PaymentDialog;
import app.reader.widget.UserCallbacks;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.WalletAdapter;
import app.ui.binding.ActivityWalletBinding;
import app.ui.binding.OverlayBinding;
import app.ui.listener.WalletCloseClickListener;
import app.ui.listener.WalletItemBinder;
import app.ui.listener.WalletLinkSpan;
import app.ui.listener.WalletRefreshListener;

public final class WalletActivity extends BaseActivity implements PayCallback, AdCallback, UserInfoCallback {
    /**
     * Book id from the "comicId" extra. It is sent with WeChat and alipays: order requests and
     * reported as book_id after a purchase, and it stays empty when the intent has no extras.
     */
    public String comicId = "";
    /**
     * WalletViewModel, held through its DownloadCallback interface. Its onComplete, onFile,
     * onProgressInfo, onDownload and onStart calls issue this screen's requests.
     */
    public DownloadCallback viewModel;
    public LoginActions walletViewModel;
    /**
     * Created lazily in onPayResult the first time an order completes, then reused for later
     * successes.
     */
    public UserCallbacks payDialog;
    public WalletAdapter adapter;
    /**
     * Created in initView. initData gives it a pay listener and a dismiss listener, and onOrder
     * fills its counters.
     */
    public PaymentDialog checkoutDialog;
    /**
     * Launches the mini-program payment with the order string from onPayString, for pay types 2, 5
     * and 7.
     */
    public MiniProgramPayLauncher payPresenter;
    /**
     * Null until the first successful onOrder that carries data, and replaced by a new list on
     * each such call. The dialog's dismiss listener reloads when this list is null or empty.
     */
    public ArrayList<CheckoutCounter> checkoutCounters;
    /**
     * Last user seen on GlobalState.userInfoLiveData. A different user triggers a reload, and its
     * token goes into the type-11 mini-program path. onOrder shows its error toasts only while
     * this is non-null.
     */
    public UserInfo userInfo;
    /**
     * Pay method picked in the dialog. onPayString branches on it, and onPayResult reports it as
     * pay_platform.
     */
    public int payType;
    /**
     * Set to true as soon as a method is picked, whether or not a request is sent. It is cleared
     * only when onPayResult receives code 200. While it is true, every onResume asks the view
     * model to check progress through onStart.
     */
    public boolean paying;
    /**
     * Item being bought. When it is null, the WeChat and alipays: branches send no order, and
     * onPayResult leaves the item fields out of its payload.
     */
    public PayItem selectedItem;
    /**
     * Customer-service overlay. initData builds it once, and onClick shows it when the caption is
     * tapped.
     */
    public DialogHelper dialog;
    public OverlayBinding dialogBinding;
    /**
     * Value of the "form" extra, reported as pay_positon.
     */
    public String source = "";

    @Override
    public ViewBinding createBinding() {
        return ActivityWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        View frameLayout = ((ActivityWalletBinding) getBinding()).frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        // push the header below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found. In that case -1 is passed as
        // the top padding instead of a height.
        frameLayout.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        walletViewModel = ViewModelLookupKt.getViewModel(this, MineViewModel.class);
        viewModel = ViewModelLookupKt.getViewModel(this, WalletViewModel.class);
        setLightStatusBar(true);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // When the intent has any extras, both "comicId" and "form" must be present. A missing
            // key returns null, and calling toString() on it throws.
            comicId = bundle.getString("comicId").toString();
            source = bundle.getString("form").toString();
        }
        // Every non-null user update rewrites the balance text with the score. A user that differs
        // from the stored one also triggers a reload.
        GlobalState.userInfoLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                Bean bean = (Bean) obj;
                UserInfo userInfo = (UserInfo) bean.getData();
                if (userInfo != null) {
                    // The field starts null, so equals returns false for the first user. That
                    // first emission triggers a second onFile on top of the one at the end of
                    // initView.
                    if (!userInfo.equals(WalletActivity.this.userInfo)) {
                        // The current time in milliseconds is the argument, so each request
                        // carries a fresh value.
                        viewModel.onFile(String.valueOf(System.currentTimeMillis()));
                    }
                    WalletActivity.this.userInfo = userInfo;
                    TextView textView = ((ActivityWalletBinding) getBinding()).indexText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.balance");
                    textView.setText(String.valueOf(userInfo.getScore()));
                }
            }
        });
        this.adapter = new WalletAdapter(this);
        RecyclerView recyclerView = ((ActivityWalletBinding) getBinding()).itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = ((ActivityWalletBinding) getBinding()).itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
        WalletAdapter walletAdapter = this.adapter;
        // The adapter was assigned just above, so this Kotlin lateinit check cannot fire here.
        if (walletAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView2.setAdapter(walletAdapter);
        RecyclerView recyclerView3 = ((ActivityWalletBinding) getBinding()).itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.rv");
        // Nested scrolling is turned off, so the grid does not dispatch nested scroll events to
        // its parents.
        recyclerView3.setNestedScrollingEnabled(false);
        RecyclerView recyclerView4 = ((ActivityWalletBinding) getBinding()).itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.rv");
        // With no item animator, replaceAll swaps the items without change animations.
        recyclerView4.setItemAnimator(null);
        ViewModelLookupKt.getViewModel(this, AdvertisementViewModel.class).track("16");
        DownloadCallback viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // This onComplete(1) and onFile(time) pair is the same one that pull-to-refresh issues.
        viewModel2.onComplete(1);
        DownloadCallback viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel3.onFile(String.valueOf(System.currentTimeMillis()));
        // Both objects are created last. The listeners for checkoutDialog are attached later, in
        // initData.
        this.checkoutDialog = new PaymentDialog(this);
        this.payPresenter = new MiniProgramPayLauncher(this);
    }

    @Override
    public void initData() {
        // The overlay and its binding are built only on the first call. Later calls reuse them and
        // only rebind the text and listeners.
        if (this.dialog == null) {
            OverlayBinding binding = OverlayBinding.inflate(getLayoutInflater());
            this.dialogBinding = binding;
            FrameLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "it");
            DialogHelper dialogHelper = new DialogHelper(this, root, 17);
            dialogHelper.setSize(true, false);
            dialogHelper.apply();
            this.dialog = dialogHelper;
        }
        OverlayBinding overlayBinding = this.dialogBinding;
        if (overlayBinding != null) {
            TextView textView = overlayBinding.labelView;
            if (textView != null) {
                Intrinsics.checkNotNullExpressionValue(textView, "it");

                String prefix = getString(R.string.whrv);
                // The label reads as the decoded prefix, then the service QQ number, then a CJK
                // full stop. A null resource adds nothing to the prefix.
                String text = (prefix != null ? ScrambledStringDecoder.decodeWithSalt(prefix, "") : "")
                        + GlobalState.config.getServiceQQ() + "\u3002";
                String str = "QQ:" + GlobalState.config.getServiceQQ();
                String linkText = getString(R.string.ermg);
                // indexOf returns -1 when the decoded link text is missing from the label. setSpan
                // then gets a negative start and throws.
                int linkStart = kotlin.text.StringsKt.indexOf(text,
                        linkText != null ? ScrambledStringDecoder.decodeWithSalt(linkText, "") : "", 0, false);
                // This is -1 unless the label contains the literal "QQ:" followed by the number.
                // It does not find the bare number that was appended.
                int qqStart = kotlin.text.StringsKt.indexOf(text, str, 0, false);
                textView.setHighlightColor(ContextCompat.getColor(this, R.color.white_10));
                SpannableString spannableString = new SpannableString(text);
                WalletLinkSpan walletLinkSpan = new WalletLinkSpan(this);
                // Both link spans cover exactly six characters from linkStart, whatever the
                // decoded link text's real length is.
                spannableString.setSpan(walletLinkSpan, linkStart, linkStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), linkStart, linkStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span runs from qqStart to length - 1. For a label ending in "QQ:12345。", the
                // number is coloured but the final full stop is not.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_color)), qqStart, text.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The clickable WalletLinkSpan gets taps only while LinkMovementMethod is
                // installed. The highlight colour set above is the pressed background.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spannableString);
            }
        }
        OverlayBinding overlayBinding2 = this.dialogBinding;
        if (overlayBinding2 != null) {
            ImageView imageView = overlayBinding2.iconView;
            if (imageView != null) {
                // Tapping the close icon is handled by WalletCloseClickListener, which receives
                // this activity.
                imageView.setOnClickListener(new WalletCloseClickListener(this));
            }
        }
        ((ActivityWalletBinding) getBinding()).leftImage.setOnClickListener(this);
        ((ActivityWalletBinding) getBinding()).rightImage.setOnClickListener(this);
        ((ActivityWalletBinding) getBinding()).captionText.setOnClickListener(this);
        ((ActivityWalletBinding) getBinding()).floatButton.post(new Runnable() {
            @Override
            public void run() {
                ((ActivityWalletBinding) getBinding()).floatButton.setImageResource(R.drawable.ic_sevr);
                ((ActivityWalletBinding) getBinding()).floatButton.snapToEdge();
            }
        });
        ((ActivityWalletBinding) getBinding()).floatButton.setOnClickListener(new DragFloatActionView.OnFloatActionClickListener() {
            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onClick() {
                // Opens WebViewActivity with the decoded title, GlobalState.rechargeErrorUrl and
                // base "true".
                Bundle bundle = new Bundle();
                String title = getString(R.string.czwt);
                bundle.putString("title", title != null ? ScrambledStringDecoder.decodeWithSalt(title, "") : "");
                bundle.putString("url", GlobalState.rechargeErrorUrl);
                bundle.putString("base", "true");
                ActivityRouter.start(WebViewActivity.class, bundle);
            }
        });
        PaymentDialog paymentDialog = this.checkoutDialog;
        if (paymentDialog != null) {
            paymentDialog.callback = new PaymentDialog.OnPayListener() {
                @Override
                public void onPay(final int paymentMethod, final String commodityId) {
                    Intrinsics.checkNotNullParameter(commodityId, "commodityId");
                    // paying and payType are set before the branches, so they hold even when no
                    // order request follows.
                    WalletActivity.this.paying = true;
                    WalletActivity.this.payType = paymentMethod;
                    // these pay types go through the WeChat app
                    if (paymentMethod == 2 || paymentMethod == 5 || paymentMethod == 7) {
                        Intrinsics.checkNotNullParameter(WalletActivity.this, "context");
                        // The loop reuses i as a found flag. It exits with 1 when com.tencent.mm
                        // is found and with 0 after scanning every package.
                        List<PackageInfo> pinfo = WalletActivity.this.getPackageManager().getInstalledPackages(0);
                        Intrinsics.checkNotNullExpressionValue(pinfo, "pinfo");
                        int size = pinfo.size();
                        int i = 0;
                        while (true) {
                            if (i >= size) {
                                i = 0;
                                break;
                            }
                            PackageInfo packageInfo = pinfo.get(i);
                            if (Intrinsics.areEqual(packageInfo.packageName, "com.tencent.mm")) {
                                i = 1;
                                break;
                            }
                            i = i + 1;
                        }
                        if (i != 0) {
                            WalletActivity activity = WalletActivity.this;
                            PayItem payItem = activity.selectedItem;
                            if (payItem != null) {
                                DownloadCallback callback = activity.viewModel;
                                if (callback == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                }
                                // The order request carries the item type, comicId, payType and
                                // the commodity id chosen in the dialog.
                                callback.onProgressInfo(payItem.getType(), activity.comicId, WalletActivity.this.payType, commodityId);
                            }
                        } else {
                            String string = WalletActivity.this.getString(R.string.wechat_not_installed);
                            String text = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
                            if (!Intrinsics.areEqual(text, "")) {
                                // ToastUtil.toast is shared and created once with the first text.
                                // After that it is only given new text and shown again.
                                // Back-to-back messages replace each other instead of queuing.
                                // setDuration(0) equals LENGTH_SHORT.
                                if (ToastUtil.toast == null) {
                                    ToastUtil.toast = Toast.makeText(WalletActivity.this, text, Toast.LENGTH_SHORT);
                                }
                                Toast toast = ToastUtil.toast;
                                if (toast != null) {
                                    toast.setDuration(0);
                                }
                                Toast toast2 = ToastUtil.toast;
                                if (toast2 != null) {
                                    toast2.setText(text);
                                }
                                Toast toast3 = ToastUtil.toast;
                                if (toast3 != null) {
                                    toast3.show();
                                }
                            }
                        }
                    } else if (paymentMethod == 11) {
                        IWXAPI api = WXAPIFactory.createWXAPI(WalletActivity.this, GlobalState.wechatAppId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_USERNAME";
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("pages/pay/index?id=");
                        stringBuilder.append(commodityId);
                        stringBuilder.append("&token=");
                        UserInfo userInfo = WalletActivity.this.userInfo;
                        // With no user, String.valueOf(null) puts the text "null" in the token.
                        // For commodity 42 and token abc, the path starts
                        // "pages/pay/index?id=42&token=abc&pay_type=11".
                        stringBuilder.append(String.valueOf(userInfo != null ? userInfo.getAccess_token() : null));
                        stringBuilder.append("&pay_type=11&deviceId=");
                        stringBuilder.append("");
                        stringBuilder.append("&os=Android");
                        req.path = stringBuilder.toString();
                        req.miniprogramType = 0;
                        api.sendReq(req);
                    } else if (paymentMethod == 6) {
                        Intrinsics.checkNotNullParameter(WalletActivity.this, "context");
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp"));
                        if (intent.resolveActivity(WalletActivity.this.getPackageManager()) != null) {
                            PayItem payItem2 = WalletActivity.this.selectedItem;
                            if (payItem2 != null) {
                                String id = payItem2.getId();
                                if (id != null) {
                                    DownloadCallback callback2 = WalletActivity.this.viewModel;
                                    if (callback2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    }
                                    callback2.onDownload(WalletActivity.this.payType, id, WalletActivity.this.comicId);
                                }
                            }
                        } else {
                            // This is the same shared-toast pattern as the WeChat branch, shown
                            // when no app handles the alipays: URI.
                            String string = WalletActivity.this.getString(R.string.zdge);
                            String text = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
                            if (!Intrinsics.areEqual(text, "")) {
                                if (ToastUtil.toast == null) {
                                    ToastUtil.toast = Toast.makeText(WalletActivity.this, text, Toast.LENGTH_SHORT);
                                }
                                Toast toast = ToastUtil.toast;
                                if (toast != null) {
                                    toast.setDuration(0);
                                }
                                Toast toast2 = ToastUtil.toast;
                                if (toast2 != null) {
                                    toast2.setText(text);
                                }
                                Toast toast3 = ToastUtil.toast;
                                if (toast3 != null) {
                                    toast3.show();
                                }
                            }
                        }
                    }
                    // The dialog is closed after every pick, including values that match no
                    // branch.
                    PaymentDialog paymentDialog = WalletActivity.this.checkoutDialog;
                    if (paymentDialog != null) {
                        paymentDialog.dismissIfShowing();
                    }
                }
            };
        }
        if (paymentDialog != null) {
            // On dismiss, the screen reloads unless checkoutCounters exists and is non-empty. A
            // reload follows when no counters ever arrived or the last onOrder produced none.
            paymentDialog.popupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface it) {
                    ArrayList<CheckoutCounter> counters = WalletActivity.this.checkoutCounters;
                    if (counters != null) {
                        Intrinsics.checkNotNull(counters);
                        if (counters.size() != 0) {
                            return;
                        }
                    }
                    viewModel.onFile(String.valueOf(System.currentTimeMillis()));
                }
            });
        }
        ((ActivityWalletBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((ActivityWalletBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                WalletActivity.this.viewModel.onComplete(1);
                WalletActivity.this.viewModel.onFile(String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an outside app returns control, onStart asks the view model to follow up on the
        // pending payment. This repeats on each resume until onPayResult clears paying.
        if (this.paying) {
            DownloadCallback downloadCallback = this.viewModel;
            if (downloadCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            downloadCallback.onStart();
        }
        // Each resume posts an IndexedValue with code 111 and a null value to the default
        // EventBus.
        IndexedValue<Object> event = new IndexedValue<>(111, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request codes 11101, 10103 and 10104 go to Tencent.onActivityResultData with
        // App.loginListener before super. Every other code goes straight to super.
        if (!(i == 11101 || i == 10103)) {
            if (i != 10104) {
                super.onActivityResult(i, i2, intent);
                return;
            }
        }
        Tencent.onActivityResultData(i, i2, intent, App.loginListener);
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onClick(View view) {
        // The back image closes the screen, the right image opens ServiceChatActivity, and the
        // caption shows the overlay once initData has built it.
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.leftImage) {
            finish();
        } else if (id == R.id.rightImage) {
            ActivityRouter.start(ServiceChatActivity.class);
        } else if (id == R.id.wallet_caption && this.dialog != null) {
            this.dialog.show();
        }
    }

    @Override
    public void onAds(Bean<List<AD>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // The banner is set up only for code 200 with data. Otherwise it is left unconfigured and
        // the ad card is not touched.
        if (bean.getCode() == 200 && bean.getData() != null) {
            List<AD> data = bean.getData();
            Intrinsics.checkNotNull(data);
            final List<AD> list = data;
            List arrayList = new ArrayList();
            // Ads with a null icon are left out of the image list. The click handler still indexes
            // the full ad list by position.
            for (AD ad : list) {
                String icon = ad.getIcon();
                if (icon != null) {
                    arrayList.add(icon);
                }
            }
            ((ActivityWalletBinding) getBinding()).banner.setImageLoader(new BannerImageLoader() {
                @Override
                public void load(Context context, Object path, ImageView imageView) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(path, "path");
                    Intrinsics.checkNotNullParameter(imageView, "imageView");
                    // Each banner path is loaded into its ImageView with Glide.
                    Glide.with(context).load(path).into(imageView);
                }
            });
            ((ActivityWalletBinding) getBinding()).banner.setOnItemClickListener(new Banner.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    AdNavigator.openAd(list.get(position));
                }
            });
            ((ActivityWalletBinding) getBinding()).banner.setDuration(3500L);
            ((ActivityWalletBinding) getBinding()).banner.setSpeed(800);
            ((ActivityWalletBinding) getBinding()).banner.setImages(arrayList);
            ((ActivityWalletBinding) getBinding()).banner.start();
            FrameLayout frameLayout = ((ActivityWalletBinding) getBinding()).cardView;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.cvAd");
            // The ad card is made visible only after the banner has been started.
            frameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Items are replaced only for code 200 with a non-empty list. A failure or an empty list
        // keeps the items already shown.
        if (bean.getCode() == 200) {
            Collection data = bean.getData();
            if (data != null && !data.isEmpty()) {
                WalletAdapter walletAdapter = this.adapter;
                if (walletAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                List<PayItem> items = bean.getData();
                Intrinsics.checkNotNull(items);
                walletAdapter.replaceAll(items);
            }
        }
    }

    @Override
    public void onOrder(Bean<String> checkoutCounter) {
        // The checkout-counter payload arrives as a string. It is run through decodeScrambled and
        // then parsed with Gson into a JSON array.
        Intrinsics.checkNotNullParameter(checkoutCounter, "checkoutCounter");
        if (checkoutCounter.getCode() == 200) {
            if (checkoutCounter.getData() != null) {
                String payload = checkoutCounter.getData();
                Intrinsics.checkNotNull(payload);
                JsonArray jsonArray = CacheSerializer.fromJson(ScrambledStringDecoder.decodeScrambled(payload), JsonArray.class);
                // A new list is built each time. It stays empty when parsing returns null, and the
                // dismiss listener then reloads.
                this.checkoutCounters = new ArrayList<>();
                if (jsonArray != null) {
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        JsonElement jsonElement = jsonArray.get(i);
                        // Each element is serialized again and parsed into a CheckoutCounter.
                        // Elements that parse to null are skipped.
                        CheckoutCounter counter = CacheSerializer.fromJson(jsonElement.toString(), CheckoutCounter.class);
                        if (counter != null) {
                            ArrayList<CheckoutCounter> arrayList = this.checkoutCounters;
                            Intrinsics.checkNotNull(arrayList);
                            arrayList.add(counter);
                        }
                    }
                }
                PaymentDialog paymentDialog = this.checkoutDialog;
                if (paymentDialog != null) {
                    paymentDialog.setCounters(this.checkoutCounters);
                }
            } else if (this.userInfo != null) {
                String string = getString(R.string.azwj);
                String text = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
                if (!Intrinsics.areEqual(text, "")) {
                    if (ToastUtil.toast == null) {
                        ToastUtil.toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                    }
                    Toast toast = ToastUtil.toast;
                    if (toast != null) {
                        toast.setDuration(0);
                    }
                    Toast toast2 = ToastUtil.toast;
                    if (toast2 != null) {
                        toast2.setText(text);
                    }
                    Toast toast3 = ToastUtil.toast;
                    if (toast3 != null) {
                        toast3.show();
                    }
                }
            }
        } else if (this.userInfo != null) {
            // Any other code shows the server's message when it is non-empty, and the generic
            // message otherwise. Both cases require a known user.
            if (checkoutCounter.getMsg() != null && !kotlin.text.StringsKt.equals(checkoutCounter.getMsg(), "", false)) {
                String msg = checkoutCounter.getMsg();
                if (msg != null && !Intrinsics.areEqual(msg, "")) {
                    if (ToastUtil.toast == null) {
                        ToastUtil.toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
                    }
                    Toast toast7 = ToastUtil.toast;
                    if (toast7 != null) {
                        toast7.setDuration(0);
                    }
                    Toast toast8 = ToastUtil.toast;
                    if (toast8 != null) {
                        toast8.setText(msg);
                    }
                    Toast toast9 = ToastUtil.toast;
                    if (toast9 != null) {
                        toast9.show();
                    }
                }
            } else {
                String string = getString(R.string.azwj);
                String text = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
                if (!Intrinsics.areEqual(text, "")) {
                    if (ToastUtil.toast == null) {
                        ToastUtil.toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
                    }
                    Toast toast4 = ToastUtil.toast;
                    if (toast4 != null) {
                        toast4.setDuration(0);
                    }
                    Toast toast5 = ToastUtil.toast;
                    if (toast5 != null) {
                        toast5.setText(text);
                    }
                    Toast toast6 = ToastUtil.toast;
                    if (toast6 != null) {
                        toast6.show();
                    }
                }
            }
        }
        WalletAdapter walletAdapter = this.adapter;
        if (walletAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // The item click listener is installed after every onOrder, whatever its outcome. Grid
        // items respond to taps only once the first onOrder has arrived.
        walletAdapter.itemClickListener = new WalletItemBinder(this);
    }

    @Override
    public void onPayString(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200 && bean.getData() != null) {
            int i = this.payType;
            // Types 2, 5 and 7 reach launchMiniProgram with the order string. Every other type
            // returns without launching anything.
            if (i != 2 && i != 5) {
                if (i == 6) {
                    if (this.payPresenter != null) {
                        String str = bean.getData();
                    }
                    return;
                }
                if (i != 7) {
                    return;
                }
            }
            MiniProgramPayLauncher miniProgramPayLauncher = this.payPresenter;
            if (miniProgramPayLauncher != null) {
                miniProgramPayLauncher.launchMiniProgram(bean.getData());
            }
        }
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Any code-200 result clears paying, even when the order status is not 1. Only status 1
        // builds the purchase payload and shows the success dialog.
        if (bean.getCode() == 200) {
            this.paying = false;
            PayResult data = bean.getData();
            if (data != null && data.getOrderStatus() == 1) {
                PayItem payItem = this.selectedItem;
                String source = this.source;
                String comicId = this.comicId;
                String payType = String.valueOf(this.payType);
                Map linkedHashMap = new LinkedHashMap();
                if (payItem != null) {
                    // Type-1 items are reported under pay_gold and all other types under pay_vip.
                    // Example: a type-1 item titled 100 priced 6, from source reader, for book 42,
                    // paid with type 2, gives {pay_gold=100, pack_price=6, pay_positon=reader,
                    // book_id=42, pay_platform=2}.
                    if (payItem.getType() == 1) {
                        linkedHashMap.put("pay_gold", payItem.getTitle());
                    } else {
                        linkedHashMap.put("pay_vip", payItem.getTitle());
                    }
                    linkedHashMap.put("pack_price", payItem.getPrice());
                }
                linkedHashMap.put("pay_positon", source);
                linkedHashMap.put("book_id", comicId);
                linkedHashMap.put("pay_platform", payType);
                new JSONObject(linkedHashMap);
                if (this.payDialog == null) {
                    this.payDialog = new UserCallbacks(this, 1);
                }
                UserCallbacks userCallbacks = this.payDialog;
                if (userCallbacks != null) {
                    // A new WalletRefreshListener is attached on every success before the dialog
                    // is shown.
                    userCallbacks.refreshListener = new WalletRefreshListener(this);
                    userCallbacks.show();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Every error shows the same generic message. It leaves paying and the rest of the state
        // unchanged.
        String string = getString(R.string.azwj);
        String text = string != null ? ScrambledStringDecoder.decodeWithSalt(string, "") : "";
        if (!Intrinsics.areEqual(text, "")) {
            if (ToastUtil.toast == null) {
                ToastUtil.toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            }
            Toast toast = ToastUtil.toast;
            if (toast != null) {
                toast.setDuration(0);
            }
            Toast toast2 = ToastUtil.toast;
            if (toast2 != null) {
                toast2.setText(text);
            }
            Toast toast3 = ToastUtil.toast;
            if (toast3 != null) {
                toast3.show();
            }
        }
    }

    @Override
    public void onH5Pay(Bean<H5Pay> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // A code-200 H5 result opens its payUrl in WebViewActivity with the decoded title and base
        // "true".
        if (bean.getCode() == 200 && bean.getData() != null) {
            Bundle bundle = new Bundle();
            String title = getString(R.string.czdd);
            bundle.putString("title", title != null ? ScrambledStringDecoder.decodeWithSalt(title, "") : "");
            H5Pay data = bean.getData();
            Intrinsics.checkNotNull(data);
            bundle.putString("url", data.getPayUrl());
            bundle.putString("base", "true");
            H5Pay data2 = bean.getData();
            String referer = null;
            // A referer that is not the empty string is sent as a Referer header. A null referer
            // also passes this test, because null does not equal "", and checkNotNull then throws.
            if (!kotlin.text.StringsKt.equals(data2 != null ? data2.getReferer() : null, "", false)) {
                HashMap<String, String> hashMap = new HashMap<>();
                H5Pay data3 = bean.getData();
                if (data3 != null) {
                    referer = data3.getReferer();
                }
                Intrinsics.checkNotNull(referer);
                hashMap.put("Referer", referer);
                bundle.putSerializable("headers", hashMap);
            }
            ActivityRouter.start(WebViewActivity.class, bundle);
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onString(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }
}
