/*
 * Gson model of one hot search entry: its keyword and search count.
 */
package app.hotsearch.network

import com.google.gson.annotations.SerializedName

class HotWord {
    @SerializedName("searches")
    private val searches: Long = 0

    @SerializedName("keyword")
    val keyword: String = ""
}
