/*
 * Tracking-event record whose fields default to decoded strings and 0L. The two flags compare
 * stored fields against other decoded constants.
 */
package app.ad.net

import app.crypt.text.codec.TextDecoder
import com.google.gson.annotations.SerializedName
import common.text.StringDecoder

data class TrackEvent(
    @SerializedName("atCtr") private val atCtr: String? = StringDecoder.decode(byteArrayOf(), 89),
    @SerializedName("atTime") val atTime: Long = 0L,
    @SerializedName("reportCtr") private val reportCtr: String? = StringDecoder.decode(byteArrayOf(), 177),
    @SerializedName("actType") private val actType: String = StringDecoder.decode(byteArrayOf(), 114)
) {
    val hasReportCtr: Boolean get() = reportCtr == TextDecoder.decode(
        byteArrayOf(), 80)
    val hasAtCtr: Boolean get() = atCtr == TextDecoder.decode(
        byteArrayOf(), 169)
    /**
     * Falls back to 0 when actType is not a valid integer, so "12" gives 12 and "x" gives 0.
     */
    fun parseActType(): Int = try { actType.toInt() } catch (e: Exception) { 0 }
}
