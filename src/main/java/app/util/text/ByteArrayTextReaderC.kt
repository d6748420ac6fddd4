// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.text

object ByteArrayTextReaderC {
    @JvmStatic
    fun decodeText(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun readText(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
