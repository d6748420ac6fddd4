package app.net.api.request.model

/** The cloud's gender swap answer: the swapped picture (Base64). */
class HighlightHost {
    var image: String? = null

    fun items(): String = image.orEmpty()
}
