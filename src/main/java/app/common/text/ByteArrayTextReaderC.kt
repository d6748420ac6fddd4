// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.common.text

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun readText(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()
}
