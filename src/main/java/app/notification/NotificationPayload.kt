/*
 * Holds one notification's channel, time window, id, title, link and body as mutable fields. Two
 * payloads are equal, and hash alike, only by messageId, so sets and maps treat payloads that
 * share an id as duplicates whatever their other fields hold. Two null ids also count as equal.
 * toString lists every field, each after a decoded label.
 */
package app.notification

import android.net.Uri
import java.util.Objects
import app.text.builder.ByteArrayTextReader
import app.text.decoder.TextDecoder
import util.strings.StringDecoder

class NotificationPayload(
    var channelId: String? = null,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var messageId: String? = null,
    var title: String? = null,
    var linkUri: Uri? = null,
    var body: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as NotificationPayload
        return messageId == that.messageId
    }

    /**
     * Objects.hash over that one field keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = Objects.hash(messageId)

    override fun toString(): String {
        val id = channelId
        val start = startTime
        val end = endTime
        val msgId = messageId
        val ttl = title
        val uri = linkUri
        val txt = body
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 250)).append(id)
            .append(TextDecoder.decode(byteArrayOf(), 95)).append(start)
            .append(TextDecoder.decode(byteArrayOf(), 113)).append(end)
            .append(TextDecoder.decode(byteArrayOf(), 143)).append(msgId)
            .append(TextDecoder.decode(byteArrayOf(), 220)).append(ttl)
            .append(StringDecoder.decode(byteArrayOf(), 241)).append(uri)
            .append(StringDecoder.decode(byteArrayOf(), 91)).append(txt)
        // The final text is appended by ByteArrayTextReader, which also produces the returned
        // string.
        return ByteArrayTextReader.appendAndToString(byteArrayOf(), 177, builder)
    }
}
