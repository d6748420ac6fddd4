/*
 * Sends image display calls on to whichever ImageLoaderEngine is stored in the inherited value
 * slot, so one shared instance stands in front of the engine. Both display methods resolve the
 * engine first. If none is set, they log the failure and return false without touching the
 * ImageView. An engine must therefore be stored before any display call can succeed.
 */
package app.image.loader

import android.widget.ImageView
import app.state.ValueHolder
import app.util.text.codec.bytes.ByteStringDecoder
import lib.text.StringDecoder

class ImageLoader : ValueHolder<ImageLoaderEngine>(), ImageLoaderEngine {

    override fun display(
        imageView: ImageView,
        url: Any,
        circular: Int,
        size: Int,
        reserved1: Int,
        reserved2: Int
    ): Boolean {
        // A false result can mean either that no engine is set or that the engine itself refused.
        val engine = resolveEngine() ?: return false
        return engine.display(imageView, url, circular, size, reserved1, reserved2)
    }

    override fun displayWithFallback(
        imageView: ImageView,
        url: Any,
        circular: Int,
        size: Int,
        reserved1: Int,
        reserved2: Int
    ): Boolean {
        val engine = resolveEngine() ?: return false
        return engine.displayWithFallback(imageView, url, circular, size, reserved1, reserved2)
    }

    fun displayWithDefaults(
        imageView: ImageView,
        url: Any,
        circular: Int = 0,
        size: Int = 0,
        reserved1: Int = 0
    ): Boolean {
        return display(
            imageView = imageView,
            url = url,
            circular = circular,
            size = circular,
            reserved1 = size,
            reserved2 = reserved1
        )
    }

    private fun resolveEngine(): ImageLoaderEngine? {
        // The value is read once into a local, so the null check and the return use the same
        // engine.
        val engine = value
        return if (engine != null) {
            engine
        } else {
            LoaderName.log(
                ByteStringDecoder.decode(byteArrayOf(), 130),
                StringDecoder.decode(byteArrayOf(), 206)
            )
            null
        }
    }

    companion object {
        private val lazyInstance by lazy { ImageLoader() }

        // Decoded once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 191)
        }

        fun getInstance(): ImageLoader = lazyInstance
    }
}
