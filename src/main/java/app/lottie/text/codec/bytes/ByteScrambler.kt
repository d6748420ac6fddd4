// Stand-in for the app's hidden-string helper: decodes nothing, leaves the bytes as they are.
package app.lottie.text.codec.bytes

object ByteScrambler {
    @JvmStatic
    fun unscramble(bytes: ByteArray, vararg args: Any?): ByteArray = bytes
}
