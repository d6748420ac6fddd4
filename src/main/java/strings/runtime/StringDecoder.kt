// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package strings.runtime

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
