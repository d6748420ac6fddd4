/*
 * Decodes two byte tables once, on first access, discarding the results.
 */
package app.ad.net

import app.common.util.text.codec.ByteStringCodec

object StringTableInit {
    init {
        ByteStringCodec.decode(byteArrayOf(), 196)

        ByteStringCodec.decode(byteArrayOf(), 151)
    }
}
