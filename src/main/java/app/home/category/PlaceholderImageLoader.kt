/*
 * Banner image loader that loads any path into an ImageView through Glide, showing the default
 * picture as a placeholder while the request loads.
 */
package app.home.category

import android.content.Context
import android.widget.ImageView
import app.banner.BannerImageLoader
import com.bumptech.glide.Glide
import com.dorbelio.seelm.R

class PlaceholderImageLoader : BannerImageLoader {
    override fun load(context: Context, path: Any, imageView: ImageView) {
        Glide.with(context).load(path).apply {
            placeholder(R.drawable.pic_default)
        }.into(imageView)
    }
}
