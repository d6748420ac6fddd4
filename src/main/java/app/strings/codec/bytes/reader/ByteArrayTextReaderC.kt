// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.strings.codec.bytes.reader

object ByteArrayTextReaderC {
    @JvmStatic
    fun ByteStringDecoder(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
