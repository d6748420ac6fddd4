// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.strings.builder.core

object StringBuilders {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
}
