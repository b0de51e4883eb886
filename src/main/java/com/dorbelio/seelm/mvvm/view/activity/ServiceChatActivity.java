/*
 * Shows the customer-service chat page in a WebView with JavaScript and DOM storage turned on,
 * loading GlobalState.serviceChatUrl; the back button closes the activity.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dorbelio.seelm.R;

import app.common.GlobalState;
import app.ui.BaseActivity;
import app.ui.binding.WebPageBinding;

/**
 * Customer-service chat: a web page on GlobalState.serviceChatUrl.
 */
public final class ServiceChatActivity extends BaseActivity<WebPageBinding> {

    @Override
    public WebPageBinding createBinding() {
        return WebPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().titleView.setText(R.string.service_chat_title);
        WebSettings settings = getBinding().webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView rather than being handed to a
        // browser app.
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.loadUrl(GlobalState.serviceChatUrl);
    }

    @Override
    public void initData() {
        getBinding().imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(), so getBinding() must still return the binding here;
        // destroying the WebView stops its page.
        getBinding().webView.destroy();
    }
}
