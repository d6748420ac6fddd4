// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.crypto.codec.text

object ByteStringDecoder {
    @JvmStatic
    fun decodeBytes(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
