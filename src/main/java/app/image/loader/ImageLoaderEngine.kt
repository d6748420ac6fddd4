/*
 * Declares the two display operations that ImageLoader forwards to, with all six arguments
 * unchanged, each answering with a Boolean.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoaderEngine {

    fun display(
        imageView: ImageView,
        url: Any,
        circular: Int,
        size: Int,
        reserved1: Int,
        reserved2: Int
    ): Boolean

    fun displayWithFallback(
        imageView: ImageView,
        url: Any,
        circular: Int,
        size: Int,
        reserved1: Int,
        reserved2: Int
    ): Boolean
}
