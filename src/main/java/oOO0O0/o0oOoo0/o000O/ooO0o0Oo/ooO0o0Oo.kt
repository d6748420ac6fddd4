// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package oOO0O0.o0oOoo0.o000O.ooO0o0Oo

object ooO0o0Oo {
    @JvmStatic
    fun ooO0o0Oo(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)

    object ooO0o0Oo {
        @JvmStatic
        fun ooO0o0Oo(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
    }
}
