/*
 * Binds chapter content items to an image panel that shows either an ad container or a picture
 * sized to the screen width. Items of type 1 show the ad container only when the global ad status
 * and the ad display's flag are both 1; otherwise both views are hidden. Other items show the
 * image and load their URL through Glide. loadImage keeps the current Glide target in the
 * ImageView's tag, so a rebound view cancels its earlier request and late callbacks from an old
 * target are ignored.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.dorbelio.seelm.R;
import com.dorbelio.seelm.mvvm.model.bean.AdDisplay;
import com.dorbelio.seelm.mvvm.model.bean.ChapterDetails;

import app.common.GlobalState;
import app.ui.BaseAdapter;
import app.ui.binding.ImagePanelBinding;

public final class ComicImageAdapter extends BaseAdapter {
  public ComicImageAdapter(final Activity activity) {
    super(activity, null, 2);
  }

  @Override
  public final ViewBinding bindView(final View view) {
    final ImagePanelBinding bind = ImagePanelBinding.bind(view);
    return bind;
  }

  @Override
  public final void bindItem(final ViewBinding viewBinding, final Object o, final int position) {
    final ImagePanelBinding imagePanelBinding = (ImagePanelBinding)viewBinding;
    final ChapterDetails.Content content = (ChapterDetails.Content)o;
    // Type 1 rows never show the picture; they become either the ad container or an empty row.
    if (content.getType() == 1) {
      if (GlobalState.config.getAdStatus() == 1) {
        final AdDisplay adDisplay = GlobalState.config.getAdDisplay();
        if (adDisplay.getAd945684964() == 1) {
          final ImageView image = imagePanelBinding.image;
          image.setVisibility(View.GONE);
          final RelativeLayout container = imagePanelBinding.container;
          container.setVisibility(View.VISIBLE);
          ((View)imagePanelBinding.badge).setOnClickListener((View.OnClickListener)new AdClickListener(this));
          return;
        }
      }
      // Without the ad, both views are GONE, so the row collapses and takes no space in the list.
      final ImageView image2 = imagePanelBinding.image;
      image2.setVisibility(View.GONE);
      final RelativeLayout container2 = imagePanelBinding.container;
      container2.setVisibility(View.GONE);
    }
    else {
      final ImageView image3 = imagePanelBinding.image;
      image3.setVisibility(View.VISIBLE);
      final RelativeLayout container3 = imagePanelBinding.container;
      container3.setVisibility(View.GONE);
      // Scale the height to the screen width, keeping the aspect ratio.
      final float contentHeight = content.getHeight();
      // For example, with a screen width of 1080 and content of 720 by 1280, this gives 1080 / 720
      // * 1280 = 1920.
      final int height = (int)(GlobalState.screenWidth * 1.0f / content.getWidth() * contentHeight);
      final ImageView image4 = imagePanelBinding.image;
      // The height is set before loading, so the row keeps its final size while the bitmap is
      // still on its way.
      image4.getLayoutParams().height = height;
      final String url = content.getUrl();
      // A null URL skips the load, and the height set above still applies.
      if (url != null) {
        final ImageView image5 = imagePanelBinding.image;
        loadImage((ImageView)image5, url);
      }
    }
  }

  @Override
  public final ViewBinding inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
    final View inflate = layoutInflater.inflate(R.layout.item_comic_read_image, viewGroup, false);
    if (b) {
      viewGroup.addView(inflate);
    }
    return (ViewBinding)ImagePanelBinding.bind(inflate);
  }

  public final void loadImage(final ImageView imageView, final String model) {
    final Object previous = imageView.getTag();
    // Clearing the earlier target stops a request left over from this view's last binding.
    if (previous instanceof com.bumptech.glide.request.target.Target) {
      com.bumptech.glide.Glide.clear((com.bumptech.glide.request.target.Target)previous);
    }
    final com.bumptech.glide.DrawableTypeRequest<String> load = com.bumptech.glide.Glide.with(context).load(model);
    final com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget() {
      @Override
      public void onResourceReady(final Object o, final com.bumptech.glide.request.animation.GlideAnimation animation) {
        final Bitmap bitmap = (Bitmap)o;
        // The tag check drops results for a target that a newer loadImage call has already
        // replaced.
        if (bitmap != null && imageView.getTag() == this) {
          final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
          final float height = bitmap.getHeight();
          // The height is worked out again from the decoded bitmap, which may differ from the
          // content's stated size.
          layoutParams.height = (int)(GlobalState.screenWidth * 1.0f / bitmap.getWidth() * height);
          imageView.setImageBitmap(bitmap);
        }
      }

      // Retries the load when it fails.
      @Override
      public void onLoadFailed(final Exception ex, final Drawable drawable) {
        // A retry happens only while this target is still the view's tag.
        if (imageView.getTag() == this) {
          ComicImageAdapter.this.loadImage(imageView, model);
        }
      }
    };
    // The tag is set before the request starts, so the callbacks' tag check matches this target.
    imageView.setTag(target);
    load.asBitmap().into(target);
  }
}
