/*
 * Inflates the activity_safe layout and collects its panels, frame, logo and status texts into one
 * object whose root is a LinearLayout. inflate looks each view up by id and passes the results to
 * the constructor strictly by position. getRoot returns the inflated LinearLayout, which is the
 * view the caller must place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

public final class DetailPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView detailText;

    /**
     * Arguments are matched to fields by position only, so adding or reordering a parameter means
     * changing the argument list in inflate in the same order. Several parameters share a type,
     * and a swap would compile without error.
     */
    public DetailPanelBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout middlePanel, @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout bottomPanel, @NonNull FrameLayout frameContainer, @NonNull ImageView logoImage, @NonNull ImageView frameImage, @NonNull ImageView logoImage1, @NonNull ImageView frameImage1, @NonNull LinearLayout infoContainer, @NonNull TextView nameText, @NonNull TextView detailText, @NonNull TextView statusText, @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.frameContainer = frameContainer;
        this.logoImage = logoImage;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The layout is inflated without a parent, so it is not attached anywhere. The root must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_safe, null, false);
        // The four text views come, in order, from tv_status_wx, tv_status_qq, tv_status_mobile
        // and tv_password, landing in nameText, detailText, statusText and valueText respectively.
        // frameContainer comes from fl and infoContainer from ll.
        return new DetailPanelBinding((LinearLayout) root, root.findViewById(R.id.cl_password), root.findViewById(R.id.middle_panel),
                root.findViewById(R.id.left_panel), root.findViewById(R.id.top_panel), root.findViewById(R.id.bottom_panel),
                root.findViewById(R.id.fl), root.findViewById(R.id.logo_image), null, null, null, root.findViewById(R.id.ll),
                root.findViewById(R.id.tv_status_wx), root.findViewById(R.id.tv_status_qq),
                root.findViewById(R.id.tv_status_mobile), root.findViewById(R.id.tv_password));
    }
}
