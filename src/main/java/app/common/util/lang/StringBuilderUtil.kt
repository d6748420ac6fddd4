// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.common.util.lang

object StringBuilderUtil {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
}
