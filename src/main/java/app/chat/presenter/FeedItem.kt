package app.chat.presenter

import java.text.SimpleDateFormat
import java.util.Date
import oOO0O0.o0O0O00.o0oOooOO.ooO0o0Oo.o000O
import app.text.codec.shared.core.StringDecoder

open class FeedItem {
    @o000O("f")
    var from: String = ""
    @o000O("u")
    var user: String? = ""
        private set
    @o000O("t")
    var title: String = ""
    @o000O("p")
    private var timestamp: String = ""
    @o000O("i")
    private var ids: String? = ""
    @o000O("cmt_num")
    private var commentCount: String? = ""
    @o000O("display")
    var displayText: String? = ""
        private set
    @o000O("c")
    var content: String? = ""

    @Transient
    var dateText: String = ""
    @Transient
    var tags: List<String>? = null
        private set

    fun parseFields() {
        if (!ids.isNullOrEmpty()) {
            val parsedTags = ids!!.split(',')
            if (parsedTags.isNotEmpty()) {
                tags = parsedTags
            }
        }

        val epochSeconds = timestamp.toLongOrNull()
        if (epochSeconds != null) {
            val millis = epochSeconds * 1000
            dateText = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 7))
                .format(Date(millis))
        }
    }
}
