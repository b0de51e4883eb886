/*
 * The VIP screen shows the user's VIP state, taken from GlobalState.userInfoLiveData, and fills a
 * three-column grid with packages from the wallet view model. A tap on a package stores it in
 * selectedItem and puts its price on the pay button. Tapping that button opens the checkout
 * dialog, and the dialog's choice goes to pay(), which starts the payment by its method type.
 * Server answers come back through the PayCallback methods. While paying is true, each onResume
 * asks for the order state, and onPayResult shows the success dialog for a paid order.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.CheckoutCounter;
import com.dorbelio.seelm.mvvm.model.bean.H5Pay;
import com.dorbelio.seelm.mvvm.model.bean.PayItem;
import com.dorbelio.seelm.mvvm.model.bean.PayResult;
import com.dorbelio.seelm.mvvm.model.bean.UserInfo;
import com.dorbelio.seelm.mvvm.view.widget.DragFloatActionView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melvitix.tools.bean.Bean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import app.common.GlobalState;
import app.fragment.ActivityRouter;
import app.fragment.CacheSerializer;
import app.model.typetoken.MineViewModel;
import app.model.typetoken.WalletViewModel;
import app.net.api.DownloadCallback;
import app.net.api.LoginActions;
import app.net.api.PayCallback;
import app.net.api.UserInfoCallback;
import app.pay.bridge.MiniProgramPayLauncher;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.reader.widget.PaymentDialog;
import app.reader.widget.TextSwitchTask;
import app.reader.widget.UserCallbacks;
import app.ui.BaseActivity;
import app.ui.BaseAdapter;
import app.ui.ViewModelLookupKt;
import app.ui.adapter.VipPayAdapter;
import app.ui.binding.HomeFragmentBinding;
import app.ui.listener.UserRefreshBridge;

/**
 * The VIP page: the user's VIP state, the VIP packages (pay/list type 2) and the privileges. It is
 * opened with "form" (where from) and "comicId". A package is paid through the same checkout
 * dialog as the wallet's coin packages; after a payment, each return to the page asks for the
 * order's state, and a paid order shows the success dialog, whose closing refreshes the user.
 */
public final class VipActivityV3 extends BaseActivity<HomeFragmentBinding> implements PayCallback, UserInfoCallback {
    /**
     * Both default to "" when the intent has no extras; comicId is sent with each app or Alipay
     * payment request.
     */
    public String comicId = "";
    public String source = "";
    public DownloadCallback viewModel;
    public LoginActions userRefreshViewModel;
    public VipPayAdapter adapter;
    public PaymentDialog checkoutDialog;
    public MiniProgramPayLauncher payPresenter;
    public UserCallbacks payDialog;
    public UserInfo userInfo;
    public PayItem selectedItem;
    /**
     * The method of the last pay() call; onPayString uses it to tell app payments (2, 5, 7) apart
     * from the others.
     */
    public int payType;
    /** Set when a payment starts and cleared by a 200 answer about the order's state. */
    public boolean paying;

    @Override
    public HomeFragmentBinding createBinding() {
        return HomeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        getBinding().topFrame.setPadding(0, getStatusBarHeight(), 0, 0);
        setLightStatusBar(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comicId = bundle.getString("comicId", "");
            source = bundle.getString("form", "");
        }
        userRefreshViewModel = ViewModelLookupKt.getViewModel(this, MineViewModel.class);
        viewModel = ViewModelLookupKt.getViewModel(this, WalletViewModel.class);
        // A null user shows the logged-out name, the vip_none text and an empty thumb, so Glide
        // shows the placeholder portrait.
        GlobalState.userInfoLiveData.observe(this, new Observer<Bean<UserInfo>>() {
            @Override
            public void onChanged(Bean<UserInfo> bean) {
                userInfo = bean.getData();
                getBinding().nameText.setText(userInfo != null ? userInfo.getUsername() : getString(R.string.vip_logged_out));
                // Only getIsvip() above 1 counts as VIP, so values 0 and 1 both show vip_none.
                getBinding().descText.setText(userInfo != null && userInfo.getIsvip() > 1 ? R.string.vip_active : R.string.vip_none);
                Glide.with(VipActivityV3.this).load(userInfo != null ? userInfo.getThumb() : "")
                        .placeholder(R.mipmap.ic_portrait_default).into(getBinding().avatarImage);
            }
        });
        adapter = new VipPayAdapter(this);
        getBinding().gridView.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid scrolls with the page instead of scrolling on its
        // own.
        getBinding().gridView.setNestedScrollingEnabled(false);
        getBinding().gridView.setAdapter(adapter);
        adapter.itemClickListener = new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object binding, Object item, int position) {
                choose((PayItem) item);
            }
        };
        // Asks for the pay items of list type 2; the answer arrives in onPayItems.
        viewModel.onComplete(2);
        viewModel.onFile(String.valueOf(System.currentTimeMillis()));
        // Both are created here because initData, which runs after this, sets
        // checkoutDialog.callback.
        checkoutDialog = new PaymentDialog(this);
        payPresenter = new MiniProgramPayLauncher(this);
    }

    @Override
    public void initData() {
        getBinding().backImage.setOnClickListener(this);
        getBinding().priceText.setOnClickListener(this);
        getBinding().floatActionView.setOnClickListener(new DragFloatActionView.OnFloatActionClickListener() {
            @Override
            public void onClick() {
                ActivityRouter.start(ServiceChatActivity.class);
            }

            @Override
            public void onDoubleTap() {
            }
        });
        checkoutDialog.callback = new PaymentDialog.OnPayListener() {
            @Override
            public void onPay(int paymentMethod, String commodityId) {
                pay(paymentMethod, commodityId);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from WeChat or Alipay resumes the page; the order state is asked for only
        // while a payment is pending, and the answer goes to onPayResult.
        if (paying) {
            viewModel.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the daemon Timer that onPayItems may have started to rotate the package notes.
        getBinding().switchView.cancelTimer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vip_back) {
            finish();
        } else if (v.getId() == R.id.vip_price) {
            // A logged-out user is sent to SMS login instead; with no package chosen yet, the tap
            // does nothing.
            if (userInfo == null) {
                ActivityRouter.start(LoginSmsActivity.class);
            } else if (selectedItem != null) {
                checkoutDialog.setTitle(selectedItem.getTitle());
                checkoutDialog.setPrice(selectedItem.getPrice());
                // The dialog's amount holds the package id, not a price.
                checkoutDialog.amount = selectedItem.getId();
                checkoutDialog.popupWindow.show();
            }
        }
    }

    private void choose(PayItem item) {
        selectedItem = item;
        getBinding().priceText.setText(getString(R.string.vip_pay_button, item.getPrice()));
    }

    /** Types 2, 5 and 7 pay in the WeChat app, 6 on Alipay's H5 page, 11 in the WeChat mini program. */
    private void pay(int method, String id) {
        // paying is set before any check, so even when the payment app is missing, the next
        // onResume still asks for the order state.
        paying = true;
        payType = method;
        if (method == 2 || method == 5 || method == 7) {
            boolean wechat = false;
            // Scans every installed package for WeChat's package name; the |= keeps the flag true
            // once it is found.
            for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
                wechat |= "com.tencent.mm".equals(info.packageName);
            }
            if (wechat) {
                // selectedItem is set here, because the checkout dialog is shown from onClick only
                // after a package has been chosen.
                viewModel.onProgressInfo(selectedItem.getType(), comicId, method, id);
            } else {
                ToastUtil.show(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.wechat_not_installed), ""));
            }
        } else if (method == 6) {
            // An intent for the alipays scheme that no activity resolves means the Alipay app is
            // not installed.
            if (new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")).resolveActivity(getPackageManager()) != null) {
                viewModel.onDownload(method, id, comicId);
            } else {
                ToastUtil.show(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.app_alipay_not_installed), ""));
            }
        } else if (method == 11) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_USERNAME";
            // The mini program receives the package id and the user's access token through its
            // page path.
            req.path = "pages/pay/index?id=" + id + "&token=" + (userInfo != null ? userInfo.getAccess_token() : null)
                    + "&pay_type=11&deviceId=&os=Android";
            // In the WeChat SDK, type 0 launches the release build of the mini program.
            req.miniprogramType = 0;
            WXAPIFactory.createWXAPI(this, GlobalState.wechatAppId).sendReq(req);
        }
        // The dialog is dismissed for every method, whether a payment was started or not.
        checkoutDialog.dismissIfShowing();
    }

    @Override
    public void onPayItems(Bean<List<PayItem>> bean) {
        List<PayItem> items = bean.getData();
        // A non-200 code or an empty list leaves the grid and the current selection as they were.
        if (bean.getCode() != 200 || items == null || items.isEmpty()) {
            return;
        }
        adapter.replaceAll(items);
        // The first package is chosen until another is tapped.
        adapter.checkedList.set(0, true);
        adapter.selectedPosition = 0;
        choose(items.get(0));
        // Packages without a sub_title_a are skipped, so the switcher may show fewer notes than
        // there are packages.
        List<String> notes = new ArrayList<>();
        for (PayItem item : items) {
            if (item.getSub_title_a() != null) {
                notes.add(item.getSub_title_a());
            }
        }
        getBinding().switchView.setData(notes);
        // The timer is created only once and only when there are notes; later lists just replace
        // the data. It fires at once and then every 3000 ms.
        if (getBinding().switchView.timer == null && !notes.isEmpty()) {
            getBinding().switchView.timer = new Timer(true);
            getBinding().switchView.timerTask = new TextSwitchTask(getBinding().switchView);
            getBinding().switchView.timer.schedule(getBinding().switchView.timerTask, 0, 3000);
        }
    }

    @Override
    public void onOrder(Bean<String> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // The data is decoded and then parsed as a JSON array, and each element becomes a
            // CheckoutCounter; elements that do not parse are dropped. The dialog gets the list
            // even when it is empty.
            JsonArray array = CacheSerializer.fromJson(ScrambledStringDecoder.decodeScrambled(bean.getData()), JsonArray.class);
            List<CheckoutCounter> counters = new ArrayList<>();
            if (array != null) {
                for (JsonElement element : array) {
                    CheckoutCounter counter = CacheSerializer.fromJson(element.toString(), CheckoutCounter.class);
                    if (counter != null) {
                        counters.add(counter);
                    }
                }
            }
            checkoutDialog.setCounters(counters);
        } else if (userInfo != null) {
            String msg = bean.getMsg();
            ToastUtil.show(this, msg != null && !msg.isEmpty() ? msg
                    : ScrambledStringDecoder.decodeWithSalt(getString(R.string.pay_result_failed), ""));
        }
    }

    @Override
    public void onPayString(Bean<String> bean) {
        // The returned string starts a payment only when the last pay() used an app method (2, 5
        // or 7).
        if (bean.getCode() == 200 && bean.getData() != null && (payType == 2 || payType == 5 || payType == 7)) {
            payPresenter.launchMiniProgram(bean.getData());
        }
    }

    @Override
    public void onH5Pay(Bean<H5Pay> bean) {
        H5Pay h5Pay = bean.getData();
        if (bean.getCode() != 200 || h5Pay == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", ScrambledStringDecoder.decodeWithSalt(getString(R.string.special_h5_pay_title), ""));
        bundle.putString("url", h5Pay.getPayUrl());
        bundle.putString("base", "true");
        // getReferer() must not be null here; a non-empty referer is passed to WebViewActivity as
        // a Referer header.
        if (!h5Pay.getReferer().isEmpty()) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", h5Pay.getReferer());
            bundle.putSerializable("headers", headers);
        }
        ActivityRouter.start(WebViewActivity.class, bundle);
    }

    @Override
    public void onPayResult(Bean<PayResult> bean) {
        // A non-200 answer leaves paying true, so the next onResume asks for the order state
        // again.
        if (bean.getCode() != 200) {
            return;
        }
        paying = false;
        // Order status 1 counts as paid; the success dialog is reused, and its refresh listener is
        // set again each time it is shown.
        if (bean.getData() != null && bean.getData().getOrderStatus() == 1) {
            if (payDialog == null) {
                payDialog = new UserCallbacks(this, 0);
            }
            payDialog.refreshListener = new UserRefreshBridge(this);
            payDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any failed request shows the same pay_result_failed toast.
        ToastUtil.show(this, ScrambledStringDecoder.decodeWithSalt(getString(R.string.pay_result_failed), ""));
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
    }

    @Override
    public void onString(Bean<String> bean) {
    }
}
