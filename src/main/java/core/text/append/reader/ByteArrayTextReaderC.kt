// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package core.text.append.reader

/**
 * Every method here appends the bytes read as UTF-8, then value, to builder, and returns that same
 * builder for chaining.
 */
object ByteArrayTextReaderC {
    /**
     * A null value is appended as the text null, per StringBuilder.append(Object).
     */
    @JvmStatic
    fun appendIntField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendStringField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    /**
     * Gives the same result as the other three methods for the same arguments.
     */
    @JvmStatic
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
