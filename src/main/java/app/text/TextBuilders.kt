// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text

object TextBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun buildWithDecodedSeparator(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildWithDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
