// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package lib.base.kit.codec.bytes

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
