/*
 * Marker state in which every instance equals every other and the hash is always 0. Posting a new
 * instance never differs by value. toString builds its text through the decoder helpers, around
 * the literal false.
 */
package ui.state

import app.text.format.builder.ByteArrayTextReaderC
import common.text.StringDecoder

class EmptyState {
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyState
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 115))
        builder.append(false)
        ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 251, builder, null)
        return ByteArrayTextReaderC.appendDecodedAndBuild(byteArrayOf(31), 54, builder)
    }
}
