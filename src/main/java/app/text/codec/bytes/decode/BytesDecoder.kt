// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text.codec.bytes.decode

object BytesDecoder {
    @JvmStatic
    fun decrypt(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
