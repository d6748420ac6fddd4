// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.core.codec

object ByteUnmasker {
    @JvmStatic
    fun unmask(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
