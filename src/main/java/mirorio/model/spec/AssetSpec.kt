/*
 * Gson-mapped record for one asset entry, read from short JSON keys, with defaults for missing
 * fields.
 */
package mirorio.model.spec

import com.google.gson.annotations.SerializedName

data class AssetSpec(
    @SerializedName("t") val type:Int = -1,
    @SerializedName("n") val name:String? = null,
    @SerializedName("a") val amount:Int = 0,
    @SerializedName("v") val version:Int = 0
)
