// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.message.format

object MessageFormatter {
    @JvmStatic
    fun appendTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun joinWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
