/*
 * Holds the three mutable format patterns that the clock widget reads anew on each refresh.
 */
package app.clock.widget

import app.common.text.codec.core.ByteStringDecoder

internal class ClockPatterns {
    var timePattern: String = ByteStringDecoder.decode(byteArrayOf(), 143)
    var datePattern: String = ByteStringDecoder.decode(byteArrayOf(), 205)
    var dayPattern: String = ByteStringDecoder.decode(byteArrayOf(), 161)
}
