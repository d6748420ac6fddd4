/*
 * Every state can carry data, so a caller can keep showing the last value while loading or after
 * an error; the three checks test the subclass.
 */
package app.base.core.arch.common.model

/** A loaded value: loading, in progress, success with its data, or an error */
sealed class SearchResource<out T>(val data: T?) {
    class Loading<out T>(data: T? = null) : SearchResource<T>(data)
    class Progress<out T>(data: T?) : SearchResource<T>(data)
    class Success<out T>(data: T?) : SearchResource<T>(data)
    class Error<out T>(val error: Throwable?, data: T? = null) : SearchResource<T>(data) {
        var message: String? = error?.message

        /**
         * Builds an error from text alone: the cause is null and the given message replaces the
         * null taken from it.
         */
        constructor(message: String, data: T?) : this(null as Throwable?, data) {
            this.message = message
        }
    }

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isFailure(): Boolean = this is Error
}
