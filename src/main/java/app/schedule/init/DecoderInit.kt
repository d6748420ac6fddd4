package app.schedule.init

import decoder.strings.StringDecoder

// Runs the decoder once when this class is loaded.
object DecoderInit {
    init {
        StringDecoder.decode(byteArrayOf(), 176)
    }
}
