/*
 * Gson-mapped wrapper holding two integer fields and an optional AssetSpec list that stays null
 * when absent.
 */
package mirorio.model.spec

import com.google.gson.annotations.SerializedName

data class AssetSpecList(
    @SerializedName("aos") val major:Int = 0,
    @SerializedName("acs") val minor:Int = 0,
    @SerializedName("data") val items:List<AssetSpec>? = null
){
    companion object {

    }
}
