/*
 * Click action that loads url into the clicked view with Glide, caching every variant on disk and
 * showing a solid colour until the image arrives.
 */
package app.chat.presenter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ImageUrlTarget (
    var url: String
) :  ViewAction(null) {
    override fun onViewClicked(view: View) {
        // The view must be an ImageView; any other view throws ClassCastException here.
        val imageView = view as ImageView
        imageView?.let {
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
                .into(imageView)
        }
    }
}
