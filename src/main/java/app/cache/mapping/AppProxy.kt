package app.cache.mapping

/** The app's proxy to its shared settings; [decode] is a hidden-string helper (returns the bytes as text). */
object AppProxy {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
