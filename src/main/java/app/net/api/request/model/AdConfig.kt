package app.net.api.request.model

/** The cloud's gender swap request: the face picture (Base64), the effect's label and the template to apply. */
class AdConfig {
    var imageUrl: String? = null
    var label: String? = null
    var items: Array<NullChecks>? = null
}
