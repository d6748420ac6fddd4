package previewThread.common.util.delegate

object CoroutineUtils {
    /** A lazy value made by [initializer] on first use. */
    class ModelFactory<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
}
