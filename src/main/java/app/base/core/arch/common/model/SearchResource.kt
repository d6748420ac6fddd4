package app.base.core.arch.common.model

/** A loaded value: loading, success with its data, or an error */
sealed class SearchResource<out T>(val data: T?) {
    class Loading<out T>(data: T? = null) : SearchResource<T>(data)
    class Success<out T>(data: T?) : SearchResource<T>(data)
    class Error<out T>(val error: Throwable?, data: T? = null) : SearchResource<T>(data)

    fun isSuccess(): Boolean = this is Success
}
