/*
 * Picks the delegate class for each list item from its description string. A switch on the
 * string's hash code narrows to one candidate key, and an equality check confirms it. Confirmed
 * keys map to fixed adapters or defer to the router.
 */
package app.ad.list

import app.chat.presenter.BaseViewModel
import app.util.text.codec.ByteStringCodec
import app.adapter.ItemViewDelegate
import kotlin.reflect.KClass
import stringcodec.core.StringDecoder

internal class RouteResolver(
    val router: ItemTypeResolver,
) : (Int, BaseViewModel) -> KClass<out ItemViewDelegate<BaseViewModel, *>> {
    override fun invoke(position: Int, model: BaseViewModel): KClass<out ItemViewDelegate<BaseViewModel, *>> {
        val type = model.description
        // A key only matches inside the bucket of its own hash code.
        when (type.hashCode()) {
            3107 -> if (type == StringDecoder.decode(byteArrayOf(), 132)) return SingleImageAdapter::class
            // This key is resolved by the router, the same as the fallback.
            3377875 -> if (type == ByteStringCodec.decode(byteArrayOf(), 136)) return router.resolveItemClass(model)
            100313435 -> if (type == StringDecoder.decode(byteArrayOf(), 121)) return CompactArticleAdapter::class
            112202875 -> if (type == StringDecoder.decode(byteArrayOf(), 132)) return ArticleAdapter::class
        }
        // Reached when no hash bucket matches, or when the hash matches but the text differs.
        return router.resolveItemClass(model)
    }
}
