// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package support.util

object RuntimeUtils {
    @JvmStatic
    fun decodeString(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
