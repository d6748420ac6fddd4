package app.ui.dialog.sheet.callback

import app.util.text.codec.bytes.ByteStringDecoder

object Bootstrap {
    init {
        // Runs the decoder once when the object is loaded; the result is discarded.
        ByteStringDecoder.decode(byteArrayOf(), 71)
    }
}
