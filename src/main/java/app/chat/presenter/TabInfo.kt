/*
 * Gson data class for one tab, holding a display name, a channel code and a status string that
 * decides whether the tab is shown.
 */
package app.chat.presenter

import app.util.PopupConfig.Codecs.ByteStringCodec.StringDecoder
import com.google.gson.annotations.SerializedName

/** 频道信息 */
data class TabInfo(
        @SerializedName("name") val name: String,
        @SerializedName("c") val channel: String,
        @SerializedName("status") private val status: String
) {
    constructor() : this("", "", "")

    /** 判断频道是否激活 */
    fun isActive(): Boolean = status == StringDecoder.decode(byteArrayOf(), 100)
}
