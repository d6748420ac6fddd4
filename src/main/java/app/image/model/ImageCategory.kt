/*
 * Gson-mapped record of one image category entry, with each field bound to a JSON key.
 */
package app.image.model

import com.google.gson.annotations.SerializedName

data class ImageCategory(
    @SerializedName("imgSort") val imgSort: String,
    @SerializedName("typeSort") val typeSort: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String,
    @SerializedName("modelUrl") val modelUrl: String?,
    @SerializedName("imgUseCount") val imgUseCount: String?,
    @SerializedName("imgLikeCount") val imgLikeCount: String?
)
