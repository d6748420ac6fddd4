/*
 * Gson target for six ad code ids. Every field is private, has no accessor in this class, and
 * stays an empty string when the JSON leaves it out.
 */
package app.ad.net.model

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    /**
     * 插屏广告
     */
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    /**
     * 激励广告
     */
    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    /**
     * 横幅广告
     */
    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    private var sdkAppId: String = ""
}
