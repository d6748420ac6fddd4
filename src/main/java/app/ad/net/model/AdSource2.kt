/*
 * Gson model for one ad source with four string fields. model starts from a decoded default, which
 * stays when the JSON leaves the field out.
 */
package app.ad.net.model

import app.common.text.decode.impl.TextDecoder
import com.google.gson.annotations.SerializedName
import strings.decoder.StringDecoder

class AdSource2 {
    @SerializedName("dpId")
    var dpId: String = ""
        private set

    @SerializedName("url")
    var url: String = ""
        private set

    @SerializedName("taskid")
    var taskId: String = ""
        private set

    @SerializedName("model")
    var model: String = TextDecoder.decode(ByteArray(0), 230)
        private set

    companion object {
        init {
            // Runs once, when the companion object is initialized. It calls three decoders and
            // throws their results away.
            StringDecoder.decode(byteArrayOf(35), 19)
            TextDecoder.decode(ByteArray(0), 75)
            TextDecoder.decode(ByteArray(0), 127)
        }
    }
}
