// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.citypicker.text.reader

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
