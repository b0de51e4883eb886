/*
 * Binds a screen with an image, a content layout, a title text and a WebView under a LinearLayout
 * root. inflate builds it from one layout resource and passes each child found by ID to the
 * constructor, which keeps them in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 网页内容项绑定
 */
public final class WebPageBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final WebView webView;

    public WebPageBinding(LinearLayout root,
                         FrameLayout bannerContainer,
                         ImageView imageView,
                         LinearLayout contentLayout,
                         TextView titleView,
                         WebView webView) {
        this.root = root;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root is returned detached from any parent. The WebView is only referenced here, so
     * loading content into it and configuring its settings are left to the caller.
     */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_service_chat, null, false);
        return new WebPageBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvTitle), root.findViewById(R.id.wv));
    }
}
