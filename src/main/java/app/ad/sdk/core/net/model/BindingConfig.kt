/*
 * Holds one binding entry that Gson fills from the JSON keys named in its annotations. Because
 * every parameter has a default, missing keys keep those defaults. The news fields stay raw
 * strings, and typed getters parse them on each read. sdkType is the only mutable field:
 * setLaunchMode rewrites it, and isPlugin and isNative re-check it on every call.
 */
package app.ad.sdk.core.net.model

import app.util.text.codec.bytes.EncodedStrings
import common.text.StringDecoder
import app.ad.net.model.AdPriorityQueue
import com.google.gson.annotations.SerializedName

class BindingConfig(

	@SerializedName("sdkType")
	var sdkType: String = "",

	@SerializedName("appid")
	val appId: String = "",

	@SerializedName("code")
	val code: String = "",

	@SerializedName("appkey")
	val appKey: String = "",

	@SerializedName("list_msg")
	val listMsg: String = "",

	@AdPriorityQueue("s1")
	val s1Key: String = "",

	@AdPriorityQueue("t1")
	val t1Key: String = "",

	@SerializedName("video_back")
	val videoBack: String = "",

	@SerializedName("video_base")
	val videoBase: String = "",

	@SerializedName("related_msg")
	val relatedMsg: String = "",

	@SerializedName("useNewsAd")
	private val useNewsAd: String = EncodedStrings.decode(byteArrayOf(), 82),

	@SerializedName("newsFirstAd")
	private val newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 47),

	@SerializedName("newsAdInterval")
	private val newsAdInterval: String = EncodedStrings.decode(byteArrayOf(), 246),

	@SerializedName("newsFont")
	private val newsFont: String = EncodedStrings.decode(byteArrayOf(), 190)
) {
    /**
     * Compares against a constant decoded on every call.
     */
    fun isSdkTypeValid() = sdkType == StringDecoder.decode(byteArrayOf(), 164)

	fun isSdkTypeLegacy() = sdkType == EncodedStrings.decode(byteArrayOf(), 153)

	/** An app tab's page settings: the app it names, loaded as a plug-in (legacy type) or natively, by its SDK type. */
	fun target() = appId

	fun isPlugin() = isSdkTypeLegacy()

	fun isNative() = isSdkTypeValid()

	/**
	 * Any string is accepted. A value matching neither constant makes both isPlugin and isNative
	 * false.
	 */
	fun setLaunchMode(mode: String) {
		sdkType = mode
	}
	
	/**
	 * Only the exact text "1" gives true. "0", "true", blank or non-numeric text give false,
	 * because toIntOrNull returns null there.
	 */
	val isUseNewsAd: Boolean
        get() = useNewsAd.toIntOrNull() == 1

    /**
     * Falls back to 1 when unparsable: "5" gives 5 and "" gives 1. There is no range check, so
     * "-2" stays -2.
     */
    val newsFirstAdPosition: Int
        get() = this.newsFirstAd.toIntOrNull() ?: 1

    /**
     * Defaults to 3 when unparsable: "abc" gives 3, while "0" passes through as 0.
     */
    val newsAdIntervalValue: Int
        get() = this.newsAdInterval.toIntOrNull() ?: 3

	val newsFontValue: Int
        get() = this.newsFont.toIntOrNull() ?: 1

    /**
     * Shows the raw news strings, not the parsed values, so an interval of "abc" prints as "abc"
     * rather than 3.
     */
    override fun toString() =
        "${EncodedStrings.decode(byteArrayOf(), 84)}$sdkType${StringDecoder.decode(byteArrayOf(), 143)}$appId${StringDecoder.decode(byteArrayOf(), 136)}$useNewsAd${StringDecoder.decode(byteArrayOf(), 194)}$newsFirstAd${StringDecoder.decode(byteArrayOf(), 116)}$newsAdInterval${EncodedStrings.decode(byteArrayOf(), 190)}$newsFont]"

    companion object {
        // Decoded once when the class is loaded; the results are not kept
        init {
            EncodedStrings.decode(byteArrayOf(), 174)
            EncodedStrings.decode(byteArrayOf(), 253)
            EncodedStrings.decode(byteArrayOf(), 253)
        }
    }
}
