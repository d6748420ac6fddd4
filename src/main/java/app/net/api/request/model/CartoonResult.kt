package app.net.api.request.model

/** The cloud's cartoon answer: the cartoon picture (Base64). */
class CartoonResult {
    var image: String? = null

    fun items(): String = image.orEmpty()
}
