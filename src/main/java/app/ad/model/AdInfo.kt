/*
 * Holds one ad's content and view, plus mutable display state. Equality and hashing use only the
 * nine constructor values, so state, position, listener and viewsByParent never affect them.
 * toString joins decoded labels with each value.
 */
package app.ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.media.model.BiConsumer
import common.text.StringDecoder
import app.core.strings.codec.TextDecoder

class AdInfo(
    val type: Int,
    val title: String,
    val body: String,
    val view: View,
    val pageCount: Int,
    val tags: List<String>?,
    val url: String,
    val imageUrl: String,
    val bitmap: Bitmap?
) {
    /**
     * This must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewsByParent: BiConsumer<ViewGroup, List<View>>
    var state: Int = 0
    var position: Int = 0
    var clickListener: View.OnClickListener? = null

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 73) + type +
            StringDecoder.decode(byteArrayOf(), 188) + title +
            StringDecoder.decode(byteArrayOf(), 235) + body +
            StringDecoder.decode(byteArrayOf(), 12) + view +
            StringDecoder.decode(byteArrayOf(), 124) + pageCount +
            StringDecoder.decode(byteArrayOf(), 84) + tags +
            TextDecoder.decode(byteArrayOf(), 175) + url +
            TextDecoder.decode(byteArrayOf(), 84) + imageUrl +
            StringDecoder.decode(byteArrayOf(), 134) + bitmap + ")"
    }

    /**
     * Folds each value with multiplier 31, in the same order that equals compares them. A null
     * tags or bitmap adds 0. For example, type 2 and a title hash h give 62 + h before body is
     * folded in.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + pageCount
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same nine values that hashCode uses, so equal objects hash equally. view and
     * bitmap use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (view != other.view) return false
        if (pageCount != other.pageCount) return false
        if (tags != other.tags) return false
        if (url != other.url) return false
        if (imageUrl != other.imageUrl) return false
        if (bitmap != other.bitmap) return false

        return true
    }
}
