/*
 * Loads hot news for a page by reading the current route model, then delegating to
 * HotAdLoader.loadAd. A missing model, a model that fails matchesKind(1), an empty value or a null
 * loader result each yield a Resource with code 1 instead of throwing.
 */
package app.channel.bind

import app.router.fragment.RouteTable
import app.media.model.Resource
import app.ui.pagedata.TypedItem
import app.util.crypto.codec.text.ByteStringDecoder
import base.strings.StringDecoder

/** 加载热点新闻：配置缺失、类型不符或取值为空时返回错误结果。 */
suspend fun LoadHotNewsCoroutine(api: HotAdLoader, page: Int, channel: String): Resource<List<TypedItem>> {
    val model = RouteTable.getInstance().current
    val result = when {
        model == null -> Resource<List<TypedItem>>(code = 1, message = ByteStringDecoder.decodeBytes(byteArrayOf(), 235))
        !model.matchesKind(1) -> Resource<List<TypedItem>>(code = 1, message = StringDecoder.decode(byteArrayOf(), 90))
        else -> {
            // An empty value returns here directly, so the fallback on the final line is skipped.
            val chaId = model.value.takeIf { it.isNotEmpty() }
                ?: return Resource<List<TypedItem>>(code = 1, message = ByteStringDecoder.decodeBytes(byteArrayOf(), 84))
            api.loadAd(
                page, chaId,
                (HotAdLoader.defaultConfig.second.toIntOrNull() ?: 1022),
                15, channel
            )
        }
    }
    // If loadAd yields null, it is also turned into a code 1 result.
    return result ?: Resource(code = 1, message = StringDecoder.decode(byteArrayOf(), 148))
}
