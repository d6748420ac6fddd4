// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.citypicker.adapter.listener

object PopupConfig {
    @JvmStatic
    fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)

    object ByteStringCodec {
        object StringDecoder {
            object ByteStringDecoder {
                @JvmStatic
                fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)

                @JvmStatic
                fun decodeBytes(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
            }
        }
    }
}
