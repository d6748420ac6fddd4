package app.ad.net

import app.crypt.text.codec.TextDecoder
import common.text.StringDecoder

object NullChecks {

    // Runs once on first access; the decoded values are not kept
    init {
        StringDecoder.decode(byteArrayOf(6, 55), 104)
        TextDecoder.decode(byteArrayOf(), 52)
        TextDecoder.decode(byteArrayOf(), 95)
    }
}
