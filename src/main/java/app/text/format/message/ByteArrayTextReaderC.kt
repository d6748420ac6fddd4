// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text.format.message

object ByteArrayTextReaderC {
    @JvmStatic
    fun formatMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun formatMismatchAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
