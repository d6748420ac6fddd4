package app.net.api.response

/** The cloud API's answer to a face-effect request: its result in [data]. */
class BaseResponse<T : Any> {
    lateinit var data: T
}
