/*
 * Identifies a request by key and two BannerRenderer values, which alone drive equals, hashCode
 * and copy.
 */
package app.news.model

import app.ad.host.OverlayHandler
import app.banner.render.BannerRenderer
import app.util.crypto.codec.text.ByteStringDecoder

data class RequestKey(
    val key: String,
    val primary: BannerRenderer,
    val secondary: BannerRenderer
) {
    /**
     * Declared outside the constructor, so it is left out of equality and is not kept by copy.
     */
    var session: OverlayHandler? = null
    override fun toString() = ByteStringDecoder.decodeBytes(byteArrayOf(), 0) + key + ByteStringDecoder.decodeBytes(byteArrayOf(), 206) + primary + ByteStringDecoder.decodeBytes(byteArrayOf(), 185) + secondary + ")"
}
