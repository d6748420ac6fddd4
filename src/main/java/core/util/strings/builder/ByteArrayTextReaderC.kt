// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package core.util.strings.builder

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedAlt(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
