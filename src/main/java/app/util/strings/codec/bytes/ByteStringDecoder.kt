// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.strings.codec.bytes

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
