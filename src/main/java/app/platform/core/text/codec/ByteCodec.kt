// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.platform.core.text.codec

object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
