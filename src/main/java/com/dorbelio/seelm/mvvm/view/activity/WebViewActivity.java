/*
 * Shows a web page in an embedded WebView under a title bar with a back icon, driven by the extras
 * of the launching Intent. createBinding supplies the layout, initView reads the url, title and
 * optional headers and sets up the WebView, and initData wires the back icon. JavaScript is
 * enabled and a JsNavigationBridge is exposed as "android", but the WebViewClient keeps that
 * bridge only while navigation stays on the starting host. Links whose scheme is not http go to
 * openExternalApp, which turns them into an Intent for another app.
 */
package com.dorbelio.seelm.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivityWebViewBinding;
import app.pay.bridge.JsNavigationBridge;
import app.pay.bridge.ScrambledStringDecoder;
import com.dorbelio.seelm.R;
import app.ui.BaseActivity;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * WebView 展示页面
 *
 */
public final class WebViewActivity extends BaseActivity {

    /**
     * Extra HTTP headers sent only with the first load; null when the Intent carries none, and
     * pages opened later get no headers.
     */
    public HashMap<String, String> headers;
    /**
     * Starting address, empty until initView reads it; its host later decides which pages keep the
     * JavaScript bridge.
     */
    public String url = "";
    public String title;
    public static final int DEFAULT_POSITION = 0x00;

    
    /**
     * Only a view with id R.id.imgBack closes the screen; any other click is ignored.
     */
    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * The WebView is removed from the toolbar view and then destroyed, after the base class has
     * done its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ActivityWebViewBinding) getBinding()).toolbar.removeView(((ActivityWebViewBinding) getBinding()).webView);
        ((ActivityWebViewBinding) getBinding()).webView.destroy();
    }

    /**
     * Forwarding the lifecycle lets the WebView pause the page's extra work, such as animations,
     * while the screen is hidden, and resume it afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((ActivityWebViewBinding) getBinding()).webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityWebViewBinding) getBinding()).webView.onResume();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        
        FrameLayout fl = ((ActivityWebViewBinding) getBinding()).frame;
        Intrinsics.checkNotNullExpressionValue(fl, "binding.fl");
        Context applicationContext = this;
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        Intrinsics.checkNotNullParameter(fl, "view");
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        // 顶部留出状态栏高度
        int identifier = applicationContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The top padding equals the system status bar height, so the content starts below the
        // status bar.
        fl.setPadding(0, identifier > 0 ? applicationContext.getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();

        // Without extras nothing is set up, and the screen stays blank.
        if (extras != null) {
            String string = extras.getString("base");
            String str = extras.getString("title");
            // When a "base" extra is present, the title extra is passed through
            // ScrambledStringDecoder before display; otherwise it is shown as given.
            this.title = string != null ? (str != null ? ScrambledStringDecoder.decodeWithSalt(str, "") : null) : extras.getString("title");
            this.url = extras.getString("url").toString();

            // 该链接允许截屏
            if (Intrinsics.areEqual(this.url, "https://tracking.example/link")) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            // Headers arrive as a Serializable map; a missing extra leaves this null, which
            // selects the plain loadUrl below.
            this.headers = (HashMap) extras.getSerializable("headers");
            TextView textView = ((ActivityWebViewBinding) getBinding()).titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(this.title);
            WebView webView = ((ActivityWebViewBinding) getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.wv");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "binding.wv.settings");
            settings.setDomStorageEnabled(true);
            WebView webView2 = ((ActivityWebViewBinding) getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView2, "binding.wv");
            WebSettings settings2 = webView2.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings2, "binding.wv.settings");
            settings2.setJavaScriptEnabled(true);
            WebView webView3 = ((ActivityWebViewBinding) getBinding()).webView;

            // Exposes the bridge to the first page's JavaScript as window.android.
            webView3.addJavascriptInterface(new JsNavigationBridge(), "android");
            WebView webView4 = ((ActivityWebViewBinding) getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView4, "binding.wv");


            webView4.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    // Any link beginning with "http", https included, stays in the WebView: a page
                    // on the starting host keeps the bridge, a page on another host loses it, and
                    // returning false lets the WebView load it either way.
                    if (StringsKt.startsWith(url, "http", false) || StringsKt.startsWith(url, "https", false)) {
                        // Only pages on the site this screen opened keep the js bridge
                        if (Intrinsics.areEqual(Uri.parse(url).getHost(), Uri.parse(WebViewActivity.this.url).getHost())) {
                            view.addJavascriptInterface(new JsNavigationBridge(), "android");
                        } else {
                            view.removeJavascriptInterface("android");
                        }
                        return false;
                    }
                    WebViewActivity webViewActivity2 = WebViewActivity.this;
                    int i = WebViewActivity.DEFAULT_POSITION;
                    webViewActivity2.openExternalApp(url);
                    // Returning true stops the WebView from loading a non-http link, whether or
                    // not openExternalApp found an app for it.
                    return true;
                }

                @Override
                public void onReceivedSslError(@NotNull WebView view, @NotNull SslErrorHandler handler, @NotNull SslError error) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Defers to the default WebViewClient handling, which cancels the load on a
                    // certificate error.
                    super.onReceivedSslError(view, handler, error);
                }
            });
            WebView webView5 = ((ActivityWebViewBinding) getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView5, "binding.wv");
            webView5.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(@NotNull WebView view, @NotNull String url, @NotNull String message, @NotNull JsResult result) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Alerts fall through to the WebView's default dialog handling.
                    return super.onJsAlert(view, url, message, result);
                }
            });

            // A starting link with another scheme, such as an intent URI, is handed to an external
            // app and the screen closes at once instead of showing an empty page.
            if (StringsKt.startsWith(this.url, "http", false) || StringsKt.startsWith(this.url, "https", false)) {
                if (this.headers == null) {
                    ((ActivityWebViewBinding) getBinding()).webView.loadUrl(this.url);
                } else {
                    Intrinsics.checkNotNull(this.headers);
                    ((ActivityWebViewBinding) getBinding()).webView.loadUrl(this.url, this.headers);
                }
            } else {
                openExternalApp(this.url);
                finish();
            }

        }
    }

    @NotNull
    @Override
    public ViewBinding createBinding() {
        @NotNull ActivityWebViewBinding viewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return viewBinding;
    }

    @Override
    public void initData() {
        ((ActivityWebViewBinding) getBinding()).icon.setOnClickListener(this);
    }

    // 非 http(s) 链接交给能处理它的外部应用打开
    public final boolean openExternalApp(String str) {
        // A null or empty link returns false, so nothing is started.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // http links return false so the caller keeps them inside the WebView.
            if (StringsKt.startsWith(str, "http", false) || StringsKt.startsWith(str, "https", false)) {
                return false;
            }
            // URI_INTENT_SCHEME parses intent: URIs into a full Intent; a plain custom-scheme link
            // becomes a view Intent with that link as its data.
            Intent parseUri = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
            Intrinsics.checkNotNullExpressionValue(parseUri, "intent");
            // NEW_TASK lets the target app start in its own task, and SINGLE_TOP reuses its
            // activity if it is already on top.
            parseUri.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            parseUri.addCategory("android.intent.category.BROWSABLE");
            // BROWSABLE plus a cleared component means only activities that accept browser links
            // can match, and the URI cannot pick a specific component.
            parseUri.setComponent(null);
            // Starts the app only if at least one default activity resolves; with no match the
            // result is false and nothing happens.
            if (getPackageManager().queryIntentActivities(parseUri, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                startActivity(parseUri);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
