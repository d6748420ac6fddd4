/*
 * Gson maps a feed entry's short JSON keys onto these raw fields. Call parseFields after
 * deserialization to fill the transient tags list and the formatted date text, which Gson neither
 * reads nor writes.
 */
package app.chat.presenter

import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName
import app.text.codec.shared.core.StringDecoder

open class FeedItem {
    @SerializedName("f")
    var from: String = ""
    @SerializedName("u")
    var user: String? = ""
        private set
    @SerializedName("t")
    var title: String = ""
    @SerializedName("p")
    private var timestamp: String = ""
    @SerializedName("i")
    private var ids: String? = ""
    @SerializedName("cmt_num")
    private var commentCount: String? = ""
    @SerializedName("display")
    var displayText: String? = ""
        private set
    @SerializedName("c")
    var content: String? = ""

    @Transient
    var dateText: String = ""
    @Transient
    var tags: List<String>? = null

    fun parseFields() {
        if (!ids.isNullOrEmpty()) {
            // For example, "a,b" gives the tags [a, b].
            val parsedTags = ids!!.split(',')
            if (parsedTags.isNotEmpty()) {
                tags = parsedTags
            }
        }

        // The p field holds epoch seconds. An empty or non-numeric value leaves dateText as it
        // was.
        val epochSeconds = timestamp.toLongOrNull()
        if (epochSeconds != null) {
            // Converts seconds to milliseconds, e.g. 1700 becomes 1700000.
            val millis = epochSeconds * 1000
            dateText = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 7))
                .format(Date(millis))
        }
    }
}
