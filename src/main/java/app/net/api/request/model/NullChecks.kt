package app.net.api.request.model

/** A template of the gender swap request, by its id. */
class NullChecks {
    var id: Long = 0
}
