/*
 * Gson model for the hot spot result: an optional list of hot words.
 */
package app.hotsearch.network

import com.google.gson.annotations.SerializedName

class TopWordsResponse {
    /**
     * 话题热词（返回多个热搜词）
     */
    @SerializedName("topwords")
    val topWords: List<HotWord>? = null
}
