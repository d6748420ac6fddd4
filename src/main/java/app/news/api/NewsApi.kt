/*
 * Retrofit interface for three news GET endpoints, each returning an unexecuted Call that the
 * caller must execute or enqueue. All three send the same lsn, appVer, pid, cha and appid query
 * values.
 */
package app.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    /**
     * Fetches the news list from qihooApi/v4, wrapped in HttpResponseWarp.
     */
    @GET("qihooApi/v4")
    fun fetchNews(
        @Query("lsn") token: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") token: String,
        @Query("appVer") appVer: String,
        @Query("ctype") channelType: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponseWarp<List<News>>>

    /**
     * Unlike the two list calls, this one returns the HttpResponse wrapper, not HttpResponseWarp.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchCategories(
        @Query("lsn") token: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Call<HttpResponse<List<NewsCate>>>
}
