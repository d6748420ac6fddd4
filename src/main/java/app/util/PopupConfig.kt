// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.util

object PopupConfig {
    object ByteStringCodec {
        object StringDecoder {
            object ByteStringDecoder {
                @JvmStatic
                fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
            }
        }
    }

    object Codecs {
        object ByteStringCodec {
            object StringDecoder {
                @JvmStatic
                fun decode(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
            }
        }
    }
}
