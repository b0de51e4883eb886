/*
 * Binds an item made of three images and a caption. bind takes an already inflated view, treats it
 * as the ConstraintLayout root, and resolves each child by ID in a fixed order, stopping at the
 * first one that is absent. The views it finds go to the constructor and are kept in public final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;

/**
 * 三幅图像项绑定
 */
public final class ImageTripleBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView captionView;

    public ImageTripleBinding(ConstraintLayout root, ConstraintLayout contentLayout,
                         ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                         TextView captionView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.captionView = captionView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageTripleBinding bind(View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed. For example, if the first and second images are found but third_image is
        // missing, control falls through with id equal to R.id.third_image.
        int id = R.id.first_image;
        ImageView firstImage = (ImageView) view.findViewById(id);
        if (firstImage != null) {
            id = R.id.second_image;
            ImageView secondImage = (ImageView) view.findViewById(id);
            if (secondImage != null) {
                id = R.id.third_image;
                ImageView thirdImage = (ImageView) view.findViewById(id);
                if (thirdImage != null) {
                    id = R.id.caption_view;
                    TextView captionView = (TextView) view.findViewById(id);
                    if (captionView != null) {
                        // root is passed twice, so root and contentLayout refer to the same
                        // ConstraintLayout object.
                        return new ImageTripleBinding(root, root, firstImage, secondImage,
                                thirdImage, captionView);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // names the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
