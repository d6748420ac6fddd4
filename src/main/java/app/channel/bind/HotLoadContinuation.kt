/*
 * Checks the current route before a hot-content load. The route must exist, match kind 1 and carry
 * a non-empty value, and that value becomes the placement id. Each failed check returns a Resource
 * with code 1 and a decoded message.
 */
package app.channel.bind

import app.media.model.Resource
import app.router.fragment.RouteTable
import app.ui.pagedata.TypedItem
import common.text.codec.strings.bytes.ByteStringCodec
import core.text.StringDecoder

/**
 * 热点加载：校验当前配置后通过 [HotAdLoader] 发起请求，任一步失败时返回错误 Resource。
 */
object HotLoadContinuation {

    suspend fun loadHot(loader: HotAdLoader): Resource<List<TypedItem>> {
        var result: Resource<List<TypedItem>>?
        val foreground = RouteTable.getInstance().current
        if (foreground == null) {
            result = Resource(1, StringDecoder.decode(byteArrayOf(), 153))
        } else if (!foreground.matchesKind(1)) {
            result = Resource(1, ByteStringCodec.decode(byteArrayOf(), 140))
        } else {
            val positionId = foreground.value
            if (positionId.isEmpty()) {
                result = Resource(1, StringDecoder.decode(byteArrayOf(), 16))
            } else {
                // A non-numeric cacheConfig.second, such as "abc", falls back to position 1090.
                val position = HotAdLoader.cacheConfig.second.toIntOrNull() ?: 1090
                // Requests a single item with list scene 19 and no keyword.
                result = loader.loadAd(1, positionId, position, 19, null)
            }
        }
        return result ?: Resource(1, StringDecoder.decode(byteArrayOf(), 7))
    }
}
