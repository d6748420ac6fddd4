// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.core.base.codec

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
