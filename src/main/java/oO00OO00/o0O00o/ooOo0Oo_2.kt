// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package oO00OO00.o0O00o

object ooOo0Oo_2 {
    @JvmStatic
    fun ooOooO0O(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
