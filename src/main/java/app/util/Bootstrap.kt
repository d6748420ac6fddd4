package app.util

import sdk.security.codec.strings.bytes.ByteStringDecoder

interface Bootstrap {
    companion object {
        val holder: Holder = Holder.holder
        val beginFlag: Boolean = begin()

        fun begin(): Boolean {
            // The decoded value is discarded; only the decoding runs.
            ByteStringDecoder.decode(byteArrayOf(), 125)
            return true
        }
    }

    class Holder {

        companion object {
            val holder: Holder = Holder()

            init {
                // The decoded value is discarded; only the decoding runs.
                ByteStringDecoder.decode(byteArrayOf(), 51)
            }
        }
    }
}
