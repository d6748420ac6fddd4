// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package internal.util.format.message

object MessageDecoder {
    @JvmStatic
    fun decodeTagged(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeTaggedAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
