/*
 * Glide listener that hides the holder's badge once the image is ready.
 */
package app.feed.ad.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadTracker(private val holder: CardItemViewHolder) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // 图片加载完成后隐藏角标
        holder.badgeView.visibility = View.GONE
        // Returning false lets Glide still place the drawable into the target.
        return false
    }

    /**
     * On failure the badge stays visible, and returning false leaves error handling to Glide.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

}
