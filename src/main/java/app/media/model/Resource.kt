package app.media.model

// A loaded value with its result code (0: success) and message.
class Resource<T>(val code: Int, val message: String? = null, val data: T? = null) {
    val isSuccess: Boolean get() = code == 0

    companion object {
        @JvmStatic
        fun <T> success(message: String?, data: T?): Resource<T> = Resource(0, message, data)

        @JvmStatic
        fun <T> error(message: String?): Resource<T> = Resource(1, message)
    }
}
