// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package lib.util.sql.text

object ByteArrayTextReaderC {
    @JvmStatic
    fun decodeSelection(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildArgs(value: Any?, suffix: String): String = "$value$suffix"
}
