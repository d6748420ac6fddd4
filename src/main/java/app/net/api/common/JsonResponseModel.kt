package app.net.api.common

/** A cloud API answer: its [response] body of type [T]. */
class JsonResponseModel<T : Any> {
    lateinit var response: T
}
