/*
 * Holds a parsed online-config response. Each field is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null. Gson maps the keys given in @SerializedName to
 * their fields.
 */
package app.ad.net

import app.ad.net.model.AdCodeIds
import app.ad.net.model.AdList
import app.ad.net.model.AdPriorityQueue
import app.ad.sdk.core.net.model.BindingConfig
import app.ad.net.model.AdSettings
import app.ad.net.model.RemoteConfig
import app.ad.net.model.ReportConfig
import app.ad.net.model.SdkConfig
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class OnlineConfigData(
    @SerializedName("winMsg") val winMsgs: List<WinMsg>? = null,
    @SerializedName("novCfg") private val novelCfg: AdCodeIds? = null,
    @SerializedName("msgCfg") val msgCfg: BindingConfig? = null,
    @SerializedName("params") val params: Map<String, String>? = null,
    @AdPriorityQueue("c") val configC: SdkConfig? = null,
    @AdPriorityQueue("a") val configA: AdSettings? = null,
    @AdPriorityQueue("b") val configB: RemoteConfig? = null,
    @AdPriorityQueue("d") val configD: AdList? = null,
    val reportConfig: ReportConfig? = null,
) {
    /**
     * True as soon as configB, configC, params or configA is set. A response carrying only
     * winMsgs, novelCfg, msgCfg, configD or reportConfig gives false.
     */
    fun hasConfig(): Boolean =
        configB != null || configC != null || params != null || configA != null
}
