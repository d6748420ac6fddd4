// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text.format.shared

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
