// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo

/**
 * Each method appends the UTF-8 text of bytes to the caller's builder in place, so text already in
 * it stays in front.
 */
object ooO0o0Oo {
    /**
     * Returns the builder itself for chaining; a null value appends "null".
     */
    @JvmStatic
    fun o0OOOoo0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    /**
     * Returns the whole builder content, not just the newly appended text.
     */
    @JvmStatic
    fun oO0oO0oo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun oOo0o0O0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun oOooO0Oo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
