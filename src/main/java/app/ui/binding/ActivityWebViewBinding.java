/*
 * Binds the activity_web_view layout to typed fields. inflate creates the tree, pulls out the
 * frame, back image, toolbar, title and WebView by id, and passes them with the LinearLayout root
 * to the constructor. getRoot then returns that root for the caller to attach.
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

public final class ActivityWebViewBinding implements ViewBinding {

    public final LinearLayout root;

    public final FrameLayout frame;

    public final ImageView icon;

    public final LinearLayout toolbar;

    public final TextView titleText;

    public final WebView webView;

    public ActivityWebViewBinding(LinearLayout root, FrameLayout frame, ImageView icon,
            LinearLayout toolbar, TextView titleText, WebView webView) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated top view stays detached and the caller places it.
        View root = inflater.inflate(R.layout.activity_web_view, null, false);
        // The cast throws if the layout's top view is not a LinearLayout; lookups are not checked,
        // so an absent id leaves its field null.
        return new ActivityWebViewBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.imgBack),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tvTitle), root.findViewById(R.id.wv));
    }
}
