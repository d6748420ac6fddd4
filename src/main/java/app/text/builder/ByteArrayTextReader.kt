// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text.builder

object ByteArrayTextReader {
    @JvmStatic
    fun appendAndToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
