// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.common.text.builders

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecodedName(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedPath(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
