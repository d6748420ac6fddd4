// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package secure.strings

object StringVault {
    @JvmStatic
    fun reveal(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
