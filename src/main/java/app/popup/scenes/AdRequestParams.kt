/*
 * Carries the settings for one ad request between components as a Parcelable. Callers set the
 * mutable fields after construction, and init fills the two limits from SessionManager.
 * writeToParcel and CREATOR move the other fields in one fixed order, and toMap merges extras with
 * flowKey into one map.
 */
package app.popup.scenes

import android.os.Parcel
import android.os.Parcelable
import app.ad.net.SessionManager
import app.util.builder.codec.BuilderDecoder
import app.util.text.codec.core.TextDecoder
import lib.text.StringDecoder

class AdRequestParams(
    val adType: Int,
    val reloadOnFail: Boolean
) : Parcelable {
    var extras: Map<String, String>? = null
    var from: String = ""
    var flowKey: String = ""
    var step1AdName: String? = null
    var step2AdName: String? = null
    var step3AdName: String? = null
    var step4AdName: String? = null
    var flowEnabled: Boolean = false
    var maxLoadCount: Int
    var maxRetryCount: Int

    /**
     * When configB or its field is null, the limits fall back to 3 retries and 5 loads. These two
     * fields are not parceled, so a recreated instance reads them again here.
     */
    init {
        maxRetryCount = SessionManager.state.configB?.retryMaxCount ?: 3
        maxLoadCount = SessionManager.state.configB?.ageLimit ?: 5
    }

    fun toMap(): Map<String, String> {
        // Copies extras so the added entry never changes the caller's map. If extras already holds
        // that key, flowKey overwrites its value.
        val result = extras?.toMutableMap() ?: mutableMapOf()
        result[TextDecoder.decode(byteArrayOf(), 112)] = flowKey
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adType)
        dest.writeInt(if (reloadOnFail) 1 else 0)
        // The field order must match createFromParcel exactly, since a Parcel is read back by
        // position.
        dest.writeStringArray(arrayOf(from, flowKey, step1AdName, step2AdName, step3AdName, step4AdName))
        dest.writeInt(if (flowEnabled) 1 else 0)
        dest.writeMap(extras)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdRequestParams> {
            override fun createFromParcel(parcel: Parcel): AdRequestParams {
                // Kotlin evaluates arguments left to right, so adType is read before the
                // reloadOnFail flag.
                val params = AdRequestParams(parcel.readInt(), parcel.readInt() != 0)
                val names = parcel.createStringArray()!!
                params.from = names[0]!!
                params.flowKey = names[1]!!
                params.step1AdName = names[2]
                params.step2AdName = names[3]
                params.step3AdName = names[4]
                params.step4AdName = names[5]
                params.flowEnabled = parcel.readInt() != 0
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                params.extras = parcel.readHashMap(String::class.java.classLoader) as Map<String, String>?
                return params
            }

            override fun newArray(size: Int): Array<AdRequestParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequestParams) return false
        return adType == other.adType && reloadOnFail == other.reloadOnFail
    }

    /**
     * Matches equals by hashing only adType and reloadOnFail; for 100 and true this gives 31*100+1
     * = 3101.
     */
    override fun hashCode(): Int {
        var result = adType
        result = 31 * result + (if (reloadOnFail) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 157)).append(adType)
            .append(StringDecoder.decode(byteArrayOf(), 212)).append(reloadOnFail)
        return BuilderDecoder.decodeAndBuild(byteArrayOf(), 73, builder)
    }
}
