/*
 * Retrofit interface whose three GET calls return RxJava Observables for the tab list, a config
 * feed and a message feed. Each call sends the same lsn, appVer, pid, cha and appid query
 * parameters, and getMessages also sends ctype.
 */
package app.chat.presenter

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * 频道、配置与消息接口
 */
interface TabApi {

    /** 获取 tabs */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
            @Query("lsn") lsn: String,
            @Query("appVer") appVersion: String,
            @Query("pid") pid: String,
            @Query("cha") channel: String,
            @Query("appid") appId: String
    ): Observable<Result2<List<TabInfo>>>

    /**
     * Unlike the two msgApi calls, this path has no vgtype parameter, but it returns the same
     * holder type as getMessages.
     */
    @GET("qihooApi/v4")
    fun getConfig(
            @Query("lsn") lsn: String,
            @Query("appVer") appVersion: String,
            @Query("pid") pid: String,
            @Query("cha") channel: String,
            @Query("appid") appId: String
    ): Observable<ResultHolder<List<FeedItem>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
            @Query("lsn") lsn: String,
            @Query("appVer") appVersion: String,
            @Query("ctype") type: String,
            @Query("pid") pid: String,
            @Query("cha") channel: String,
            @Query("appid") appId: String
    ): Observable<ResultHolder<List<FeedItem>>>
}
