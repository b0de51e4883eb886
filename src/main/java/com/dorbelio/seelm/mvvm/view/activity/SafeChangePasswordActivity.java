/*
 * Lets the user reset a password for the mobile number passed in the launching Intent. A
 * verification code field and a new-password field decide whether the submit button is enabled.
 * The footer requests a code and starts a 60-second countdown. The submit button hands both fields
 * to the change-password view model. onClick uses the view models that initView stores, and
 * isSubmiting blocks repeated submits until onResult or onError clears it.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorbelio.seelm.R;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import app.holder.IndexedValue;
import app.ui.BaseActivity;
import app.ui.ViewModelLookupKt;
import app.main.module.mvvm.viewmodel.SafeChangePasswordViewModel;
import app.model.typetoken.VerifyViewModel;
import app.net.api.ObjectErrorCallback;
import app.net.api.ProgressCallback;
import app.net.api.ResultCallback;
import app.net.api.TwoStringAction;
import app.ui.listener.ChangePasswordCountdownTimer;
import app.pay.bridge.ScrambledStringDecoder;
import app.pay.bridge.ToastUtil;
import app.common.GlobalState;
import app.ui.binding.ProfileEditBinding;

public final class SafeChangePasswordActivity extends BaseActivity<ProfileEditBinding> implements ObjectErrorCallback, ResultCallback {
    public static final int STATE_DEFAULT = 0;

    public ProgressCallback verifyViewModel;
    public TwoStringAction changePasswordViewModel;
    public String mobile;

    public CountDownTimer countDownTimer;
    /**
     * Set when the verification code field holds at least 4 characters; together with
     * isPasswordValid it decides whether the submit button is enabled.
     */
    public boolean isMobileValid;
    public boolean isPasswordValid;

    /**
     * True from a submit until onResult or onError runs, so further taps on the submit button are
     * ignored in the meantime.
     */
    public boolean isSubmiting;

    /**
     * Countdown length in milliseconds (60 seconds), compared in onClick against the interval used
     * for the timer.
     */
    public final long countDownTime = 60000;

    @Override
    public ProfileEditBinding createBinding() {
        ProfileEditBinding inflate = ProfileEditBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void initView() {
        // 顶部留出状态栏高度
        View view = getBinding().container;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pads the container by the system status bar height; if the platform dimen is not found,
        // -1 is passed as the top padding.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);

        // 获取Intent中的数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Stays null when no extras were passed, in which case onClick skips the code request.
            mobile = bundle.getString("mobile");
            getBinding().subtitle.setText(mobile);
        }
        // 初始化ViewModel
        verifyViewModel = ViewModelLookupKt.getViewModel(this, VerifyViewModel.class);// 验证码ViewModel
        changePasswordViewModel = ViewModelLookupKt.getViewModel(this, SafeChangePasswordViewModel.class);
    }

    @Override
    public void initData() {
        getBinding().icon.setOnClickListener(this);
        getBinding().footer.setOnClickListener(this);
        // 添加 TextWatcher 监听 EditText 的内容变化
        getBinding().secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a third typed digit leaves the flag false, a fourth sets it true,
                // and the button is refreshed on every edit.
                isMobileValid = s.toString().length() >= 4; // 验证码长度是否满足要求
                updateFinishButton(); // 更新按钮状态
            }
        });

        getBinding().input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isPasswordValid = s.toString().length() >= 6; // 验证密码长度是否满足要求
                // Despite its name, this flag is true when the field is not empty, so the clear
                // icon shows only while there is text to clear.
                boolean isPasswordEmpty = s.toString().length() > 0; // 验证密码非空
                if (isPasswordEmpty) {
                    getBinding().avatar.setVisibility(View.VISIBLE);
                } else {
                    getBinding().avatar.setVisibility(View.GONE);
                }
                updateFinishButton(); // 更新按钮状态
            }
        });

        // 修改密码
        getBinding().titleText.setOnClickListener(this);
        // 点击删除密码
        getBinding().avatar.setOnClickListener(this);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                // 点击修改密码
                if (!isSubmiting) {
                    // The password field is passed first and the verification code second; the
                    // flag is set after the call and is reset only by onResult or onError.
                    changePasswordViewModel.perform(getBinding().input.getText().toString(), getBinding().secondInput.getText().toString());
                    isSubmiting = true;
                }
                break;

            case R.id.left_icon:
                finish();
                break;

            case R.id.footer:
                // 发送验证码
                if (mobile != null) {
                    verifyViewModel.onProgress(mobile, 4);
                }
                long intervalMillis = 60000;
                // The interval equals countDownTime, so the number and start time are stored in
                // GlobalState on every code request; String.valueOf turns a null number into the
                // text "null".
                if (intervalMillis == countDownTime) {
                    // 记录手机号和倒计时开始时间
                    GlobalState.INSTANCE.setUserId(String.valueOf(mobile));
                    GlobalState.lastSyncTime = System.currentTimeMillis();
                }
                // The timer runs 60000 ms with a tick every 1000 ms; the footer stays disabled and
                // grey while it runs, and onDestroy cancels it.
                countDownTimer = new ChangePasswordCountdownTimer(this, intervalMillis, intervalMillis, 1000L);
                getBinding().footer.setEnabled(false);
                getBinding().footer.setTextColor(ContextCompat.getColor(this, R.color.main_gray));
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                break;
            case R.id.avatar:
                // 清空密码
                getBinding().input.setText("");
                break;
        }
    }

    // 更新按钮状态
    private void updateFinishButton() {
        // Both flags must hold; for example, a 4-digit code with a 5-character password keeps the
        // button grey and disabled.
        if (isMobileValid && isPasswordValid) {
            getBinding().titleText.setBackgroundResource(R.drawable.bt_bottom);
            getBinding().titleText.setTextColor(ContextCompat.getColor(this, R.color.main_white));
            getBinding().titleText.setEnabled(true);
        } else {
            getBinding().titleText.setBackgroundResource(R.drawable.bt_bottom_dull);
            getBinding().titleText.setTextColor(ContextCompat.getColor(this, R.color.main_gray));
            getBinding().titleText.setEnabled(false);
        }
    }

    // 在Activity销毁时停止倒计时
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancels any running countdown; countDownTimer stays null if the footer was never
            // tapped.
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSuccess2(Bean<Object> bean) {
        // Only code 200 shows a toast; other codes pass silently here.
        if (bean.getCode() == 200) {
            String text = getString(R.string.reset_password_success);
            ToastUtil.showToast(this, text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
        }
    }

    @Override
    public void onError(Throwable t) {
        // Clears the flag so the user can submit again after a failed request.
        isSubmiting = false;
    }

    @Override
    public void onResult(Bean<Object> bean) {
        // Cleared before the code is checked so a rejected submit can be retried; a non-200 result
        // shows the server message and keeps the screen open.
        isSubmiting = false;

        if (bean.getCode() == 200) {
            String text = getString(R.string.set_password_success);
            ToastUtil.showToast(this, text != null ? ScrambledStringDecoder.decodeWithSalt(text, "") : "");
            // Posts event 116 with no payload to EventBus subscribers just before this screen
            // closes.
            EventBus.getDefault().post(new IndexedValue<>(116, null));
            finish();
        } else ToastUtil.showError(bean.getMsg());
    }
}
