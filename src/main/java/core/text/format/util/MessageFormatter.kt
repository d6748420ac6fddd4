// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package core.text.format.util

object MessageFormatter {
    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun formatTagMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
