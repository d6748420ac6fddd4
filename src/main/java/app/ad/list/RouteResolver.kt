package app.ad.list

import app.chat.presenter.BaseViewModel
import app.util.text.codec.ByteStringCodec
import kotlin.jvm.internal.Lambda
import stringcodec.core.StringDecoder

internal class RouteResolver(
    val router: ItemTypeResolver,
) : Lambda<Any>(2), (Int, BaseViewModel) -> Any {
    override fun invoke(position: Int, model: BaseViewModel): Any {
        val type = model.description
        // A key only matches inside the bucket of its own hash code.
        when (type.hashCode()) {
            3107 -> if (type == StringDecoder.decode(byteArrayOf(), 132)) return SingleImageAdapter::class
            3377875 -> if (type == ByteStringCodec.decode(byteArrayOf(), 136)) return router.resolveItemClass(model)
            100313435 -> if (type == StringDecoder.decode(byteArrayOf(), 121)) return CompactArticleAdapter::class
            112202875 -> if (type == StringDecoder.decode(byteArrayOf(), 132)) return ArticleAdapter::class
        }
        return router.resolveItemClass(model)
    }
}
