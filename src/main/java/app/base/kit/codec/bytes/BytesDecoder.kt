// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.base.kit.codec.bytes

object BytesDecoder {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
