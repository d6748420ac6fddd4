package app.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The image loader's engine, on Glide: loads [url] into the view, with corners rounded by `circular` px when it is set,
 * at `reserved1` x `reserved2` px when they are set (else `size` px square when it is set).
 */
class GlideEngine : ImageLoaderEngine {

    override fun display(imageView: ImageView, url: Any, circular: Int, size: Int, reserved1: Int, reserved2: Int): Boolean {
        request(imageView, url, circular, size, reserved1, reserved2).into(imageView)
        return true
    }

    /** The same; until the picture comes, and if it fails, the view keeps what it shows. */
    override fun displayWithFallback(imageView: ImageView, url: Any, circular: Int, size: Int, reserved1: Int, reserved2: Int): Boolean {
        val current = imageView.drawable
        request(imageView, url, circular, size, reserved1, reserved2).placeholder(current).error(current).into(imageView)
        return true
    }

    private fun request(imageView: ImageView, url: Any, circular: Int, size: Int, width: Int, height: Int): RequestBuilder<Drawable> {
        var request = Glide.with(imageView).load(url)
        if (circular > 0) request = request.transform(CenterCrop(), RoundedCorners(circular))
        if (width > 0 && height > 0) request = request.override(width, height) else if (size > 0) request = request.override(size)
        return request
    }
}
