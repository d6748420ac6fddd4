package app.chat.presenter

import O00000.oOoo000O.ooO0O00_2
import O00000.oOoo000O.oooo0O0o
import io.reactivex.rxjava3.core.Observable

/**
 * 频道、配置与消息接口
 */
interface TabApi {

    /** 获取 tabs */
    @oooo0O0o("msgApi/v4?vgtype=getTab")
    fun getTabs(
            @ooO0O00_2("lsn") lsn: String,
            @ooO0O00_2("appVer") appVersion: String,
            @ooO0O00_2("pid") pid: String,
            @ooO0O00_2("cha") channel: String,
            @ooO0O00_2("appid") appId: String
    ): Observable<ApiResponse<List<TabInfo>>>

    @oooo0O0o("qihooApi/v4")
    fun getConfig(
            @ooO0O00_2("lsn") lsn: String,
            @ooO0O00_2("appVer") appVersion: String,
            @ooO0O00_2("pid") pid: String,
            @ooO0O00_2("cha") channel: String,
            @ooO0O00_2("appid") appId: String
    ): Observable<ResultHolder<List<FeedItem>>>

    @oooo0O0o("msgApi/v4?vgtype=getMsg")
    fun getMessages(
            @ooO0O00_2("lsn") lsn: String,
            @ooO0O00_2("appVer") appVersion: String,
            @ooO0O00_2("ctype") type: String,
            @ooO0O00_2("pid") pid: String,
            @ooO0O00_2("cha") channel: String,
            @ooO0O00_2("appid") appId: String
    ): Observable<ResultHolder<List<FeedItem>>>
}
