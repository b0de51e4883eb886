/*
 * Runs the SMS phone-login screen, where each edit of the phone field is checked against
 * phonePattern. The check enables or greys out one button and shows or hides a clear icon.
 * initView pads the top bar under the status bar and builds the agreement text with two clickable,
 * coloured spans. initData sends the clickable views to onClick, which dispatches by view id to
 * finish, clear the input, or open another login screen, passing the typed number under "mobile"
 * to LoginSmsVerifyActivity. Activity results with request code 11101 go to the Tencent SDK, and
 * an EventBus event with index 103 closes the screen.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.app.App;
import app.holder.IndexedValue;
import app.ui.BaseActivity;
import app.fragment.ActivityRouter;
import app.fragment.TimeFormatter;
import app.ui.binding.ActivityLoginSmsBinding;
import app.ui.listener.AgreementSpan;
import app.ui.listener.LoginSmsLinkSpan;
import app.pay.bridge.ScrambledStringDecoder;
import com.tencent.tauth.Tencent;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LoginSmsActivity extends BaseActivity {
    /**
     * Matches exactly eleven digits starting with 1: "12345678901" passes, while "1234567890" (ten
     * digits) and "22345678901" fail. The text watcher in initData reads it on each edit.
     */
    public final String phonePattern = "^1[0-9]{10}$";

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // hand the QQ login result to the SDK
        if (i == 11101) {
            // Results with any other request code skip the SDK, but every result still reaches the
            // superclass on the next line.
            Tencent.onActivityResultData(i, i2, intent, App.loginListener);
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * The views registered in initData all land here, and an id not listed falls to default and
     * does nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case R.id.result_layout /* 2131231125 */:
                // Navigation happens only when isFastClick returns true, and a false result
                // swallows the click.
                if (TimeFormatter.INSTANCE.isFastClick()) {
                    ActivityRouter.INSTANCE.navigate(QQEntryActivity.class);
                    return;
                }
                return;
            case R.id.iv_back /* 2131231009 */:
                finish();
                return;
            case R.id.l_c /* 2131231020 */:
                ((ActivityLoginSmsBinding) getBinding()).searchInput.setText("");
                return;
            case R.id.tag_layout /* 2131231124 */:
                // Uses the same isFastClick gate as the case above.
                if (TimeFormatter.INSTANCE.isFastClick()) {
                    ActivityRouter.INSTANCE.navigate(LoginPasswordActivity.class);
                    return;
                }
                return;
            case R.id.tv_again /* 2131231461 */:
                Bundle bundle = new Bundle();
                EditText editText = ((ActivityLoginSmsBinding) getBinding()).searchInput;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.et");
                // The text is read at click time and passed as typed, and this method does not
                // check it against phonePattern again.
                bundle.putString("mobile", editText.getText().toString());
                ActivityRouter.INSTANCE.navigate(LoginSmsVerifyActivity.class, bundle);
                return;
            default:
                return;
        }
    }

    /**
     * Called through EventBus on the main thread, so finish runs on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(IndexedValue<Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events with any other index are ignored and the screen stays open.
        if (event.index == 103) {
            finish();
        }
    }

    @Override // app.ui.BaseActivity
    public void initView() {
        int identifier;
        setLightStatusBar(true);
        View view = ((ActivityLoginSmsBinding) getBinding()).clearFrame;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fl");
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(this, "context");
        // pad the top bar below the status bar
        identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, so the pixel size is only looked up
        // for a positive id.
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        TextView textView = ((ActivityLoginSmsBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvProtocol");
        // A transparent highlight keeps a tapped span from drawing a coloured selection box.
        textView.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        String protocolText = getString(R.string.phone_number_login_protocol_title);
        CharSequence decoded = protocolText != null ? ScrambledStringDecoder.decodeWithSalt(protocolText, "") : "";
        SpannableString spannableString = new SpannableString(decoded);
        // The spans use fixed offsets 9–13 and 14–18, with the end exclusive, so each covers four
        // characters. The decoded text must be at least 18 characters long or setSpan throws
        // IndexOutOfBoundsException, so these offsets must follow any change to the string
        // resource.
        spannableString.setSpan(new LoginSmsLinkSpan(this), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(this), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans cover the same ranges as the two click spans, so the coloured words are
        // the tappable ones.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.agreement_color)), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.agreement_color)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView2 = ((ActivityLoginSmsBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvProtocol");
        // LinkMovementMethod sends taps on the text to its clickable spans, and setHighlightColor
        // above styles the press.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView3 = ((ActivityLoginSmsBinding) getBinding()).hintText;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvProtocol");
        textView3.setText(spannableString);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. BaseActivity receives it through createBinding and hands it
        // back later through getBinding.
        ActivityLoginSmsBinding binding = ActivityLoginSmsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "ActivityLoginSmsBinding.inflate(layoutInflater)");
        return binding;
    }

    @Override // app.ui.BaseActivity
    public void initData() {
        ((ActivityLoginSmsBinding) getBinding()).searchIcon.setOnClickListener(this);
        ((ActivityLoginSmsBinding) getBinding()).searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                CharSequence input = editable.toString();
                String regex = LoginSmsActivity.this.phonePattern;
                Intrinsics.checkNotNullParameter(regex, "pattern");
                // The pattern is compiled again on every edit, and nothing is cached between
                // calls.
                Pattern pattern = Pattern.compile(regex);
                Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                Intrinsics.checkNotNullParameter(input, "input");
                boolean hasInput = false;
                // The whole string must match, with no trimming, so "12345678901 " with a trailing
                // space stays disabled.
                if (pattern.matcher(input).matches()) {
                    ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText.setBackgroundResource(R.drawable.shape_oval_yellow);
                    ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText.setTextColor(ContextCompat.getColor(LoginSmsActivity.this, R.color.c222222));
                    TextView textView = ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSend");
                    textView.setEnabled(true);
                } else {
                    ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText.setBackgroundResource(R.drawable.shape_oval_gray);
                    ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText.setTextColor(ContextCompat.getColor(LoginSmsActivity.this, R.color.c999999));
                    TextView textView2 = ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).cancelText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvSend");
                    textView2.setEnabled(false);
                }
                // Visibility depends only on the text being non-empty, not on a valid number:
                // "123" shows the clear icon while the button stays disabled.
                if (input.length() > 0) {
                    hasInput = true;
                }
                if (hasInput) {
                    ImageView imageView = ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).voiceIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivClear");
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView2 = ((ActivityLoginSmsBinding) LoginSmsActivity.this.getBinding()).voiceIcon;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivClear");
                    imageView2.setVisibility(View.GONE);
                }
            }
        });
        ((ActivityLoginSmsBinding) getBinding()).voiceIcon.setOnClickListener(this);
        ((ActivityLoginSmsBinding) getBinding()).cancelText.setOnClickListener(this);
        ((ActivityLoginSmsBinding) getBinding()).tagLayout.setOnClickListener(this);
        ((ActivityLoginSmsBinding) getBinding()).resultLayout.setOnClickListener(this);
        ((ActivityLoginSmsBinding) getBinding()).historyLayout.setOnClickListener(this);
    }
}
