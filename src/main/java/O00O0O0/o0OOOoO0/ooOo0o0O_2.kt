// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package O00O0O0.o0OOOoO0

object ooOo0o0O_2 {
    @JvmStatic
    fun oO0000Oo(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
