package app.net.api.request.model

/** The cloud's cartoon request: the face picture (Base64) and the effect's label. */
class CartoonRequestBody {
    var imageUrl: String? = null
    var label: String? = null
}
