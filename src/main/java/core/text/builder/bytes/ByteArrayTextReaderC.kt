// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package core.text.builder.bytes

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
