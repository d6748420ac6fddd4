package previewThread.common.util.delegate

object CoroutineUtils {
    /** A lazy value made by [initializer] on first use. */
    class ModelFactory<T>(initializer: () -> T) : Lazy<T> by kotlin.lazy(initializer)

    fun <T> lazy(initializer: () -> T): Lazy<T> = ModelFactory(initializer)
}
