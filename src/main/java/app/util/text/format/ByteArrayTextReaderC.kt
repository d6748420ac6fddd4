// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.text.format

object ByteArrayTextReaderC {
    @JvmStatic
    fun buildTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun composeTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
