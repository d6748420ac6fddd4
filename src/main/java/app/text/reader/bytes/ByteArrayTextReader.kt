// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text.reader.bytes

object ByteArrayTextReader {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun readString(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
