package app.cache.mapping

/** Whether the app runs as a debug build. */
object DebugFlagManager {
    var debug = false

    @JvmStatic
    fun checkDebugFlag(): Boolean = debug
}
