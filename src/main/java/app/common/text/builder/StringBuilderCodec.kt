// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.common.text.builder

object StringBuilderCodec {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
