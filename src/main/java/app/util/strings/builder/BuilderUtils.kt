// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util.strings.builder

object BuilderUtils {
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
