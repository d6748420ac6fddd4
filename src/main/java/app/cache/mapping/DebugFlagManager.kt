/*
 * Holds a debug switch, false until set; checkDebugFlag reads it for Java callers.
 */
package app.cache.mapping

object DebugFlagManager {
    val instance: DebugFlagManager get() = this

    var debug = false

    fun isDebug(): Boolean = debug

    @JvmStatic
    fun checkDebugFlag(): Boolean = instance.isDebug()
}
