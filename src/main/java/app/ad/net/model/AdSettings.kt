/*
 * Settings object read from JSON through field annotations. Most values stay private; only tool,
 * n1 and yx are exposed, along with boolean checks. Each check compares a raw string field with a
 * value that StringDecoder or TextDecoder produces at call time, so the flags are strings, not
 * booleans. equals and hashCode cover the same fifteen fields, which gives value equality.
 */
package app.ad.net.model

import app.common.text.decode.impl.TextDecoder
import com.google.gson.annotations.SerializedName
import strings.decoder.StringDecoder

class AdSettings {
    @AdPriorityQueue("o1")
    private var ownerId: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("ggl")
    private var gglId: String? = null

    @SerializedName("lottery")
    private var lotteryId: String? = null

    @SerializedName("wd")
    private var wdId: String? = null

    @SerializedName("yx")
    private var yxId: String? = null


    @SerializedName("tool")
    var tool: String? = null
        private set

    @SerializedName("ccy")
    private var ccy: String? = null

    @SerializedName("c_enable")
    private var cEnable: String? = null

    @SerializedName("csy")
    private var csy: String? = null

    /**
     * 为 null 时视为开启
     */
    @SerializedName("r_enable")
    private var rEnable: String? = null

    /**
     * 为 null 时视为开启
     */
    @SerializedName("r_enable2")
    private var rEnable2: String? = null

    @SerializedName("r_report")
    private var rReport: String? = null

    @AdPriorityQueue("n1")
    private var n1Id: String? = null

    // --- 逻辑方法 ---
    val n1: String?
        get() = n1Id

    /**
     * A missing r_enable counts as on. Any other value must equal the TextDecoder result for 96.
     */
    fun isREnabled(): Boolean {
        return rEnable == null || rEnable == TextDecoder.decode(ByteArray(0), 96)
    }
    /**
     * Compares p1Id with the same StringDecoder result for 121 that hasReport uses.
     */
    fun isP1Enabled(): Boolean = p1Id == StringDecoder.decode(ByteArray(0), 121)

    /**
     * takeIf turns an empty r_report into null before the comparison, so an empty value and a
     * missing one are handled alike.
     */
    fun hasReport(): Boolean = rReport?.takeIf { it.isNotEmpty() } == StringDecoder.decode(ByteArray(0), 121)

    /**
     * Follows the same null-means-on rule as isREnabled, but matches against the StringDecoder
     * value for 98.
     */
    fun isREnabled2(): Boolean {
        return rEnable2 == null || rEnable2 == StringDecoder.decode(ByteArray(0), 98)
    }

    // --- 标准方法 ---
    override fun toString(): String {
        // Joins decoded labels with field values. wdId, cEnable, rReport and the two r_enable
        // flags are left out, and null fields print as "null".
        return TextDecoder.decode(ByteArray(0), 244) + tool + StringDecoder.decode(ByteArray(0), 253) + n1Id +
                StringDecoder.decode(ByteArray(0), 16) + ownerId + StringDecoder.decode(ByteArray(0), 97) + phone +
                StringDecoder.decode(ByteArray(0), 153) + lotteryId + TextDecoder.decode(ByteArray(0), 153) + gglId +
                TextDecoder.decode(ByteArray(0), 129) + ccy + StringDecoder.decode(ByteArray(0), 26) + yxId +
                StringDecoder.decode(ByteArray(0), 187) + p1Id +
                TextDecoder.decode(ByteArray(0), 172) + csy
    }

    /**
     * Kotlin classes are final by default, so the is-check lets in only AdSettings. Every field is
     * then compared with the null-aware ==.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AdSettings) return false
        val that = o
        return tool == that.tool &&
                n1Id == that.n1Id &&
                ownerId == that.ownerId &&
                phone == that.phone &&
                gglId == that.gglId &&
                ccy == that.ccy && wdId == that.wdId && lotteryId == that.lotteryId &&
                yxId == that.yxId &&
                p1Id == that.p1Id &&
                csy == that.csy &&
                rEnable == that.rEnable &&
                rEnable2 == that.rEnable2 &&
                rReport == that.rReport &&
                cEnable == that.cEnable
    }

    /**
     * Folds the same fields as equals with the multiplier 31, and a null field adds 0. If only
     * tool is set, the result is tool.hashCode() times 31 to the 14th power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (n1Id?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (gglId?.hashCode() ?: 0)
        result = 31 * result + (ccy?.hashCode() ?: 0)
        result = 31 * result + (wdId?.hashCode() ?: 0)
        result = 31 * result + (lotteryId?.hashCode() ?: 0)
        result = 31 * result + (yxId?.hashCode() ?: 0)
        result = 31 * result + (p1Id?.hashCode() ?: 0)
        result = 31 * result + (csy?.hashCode() ?: 0)
        result = 31 * result + (rEnable?.hashCode() ?: 0)
        result = 31 * result + (rEnable2?.hashCode() ?: 0)
        result = 31 * result + (rReport?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }

    /**
     * Declared after the methods that read it. Property order matters only for initialization, and
     * this field starts as null like the others.
     */
    @AdPriorityQueue("p1")
    private var p1Id: String? = null
    val yx: String? get() = yxId
}
