// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.base.core.common.strings

object StringTable {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, vararg args: Any?): ByteArray = bytes

    @JvmStatic
    fun primaryPrefix(): String = String(byteArrayOf(), Charsets.UTF_8)

    @JvmStatic
    fun secondaryPrefix(): String = String(byteArrayOf(), Charsets.UTF_8)
}
