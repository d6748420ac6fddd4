package app.news.api

import O00000.oOoo000O.ooO0O00_2
import O00000.oOoo000O.oooo0O0o
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oOOOo0Oo.o0oOoO0

interface NewsApi {

    @oooo0O0o("qihooApi/v4")
    fun fetchNews(
        @ooO0O00_2("lsn") token: String,
        @ooO0O00_2("appVer") appVer: String,
        @ooO0O00_2("pid") pid: String,
        @ooO0O00_2("cha") cha: String,
        @ooO0O00_2("appid") appid: String
    ): o0oOoO0<HttpResponseWarp<List<News>>>

    @oooo0O0o("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @ooO0O00_2("lsn") token: String,
        @ooO0O00_2("appVer") appVer: String,
        @ooO0O00_2("ctype") channelType: String,
        @ooO0O00_2("pid") pid: String,
        @ooO0O00_2("cha") cha: String,
        @ooO0O00_2("appid") appid: String
    ): o0oOoO0<HttpResponseWarp<List<News>>>

    @oooo0O0o("msgApi/v4?vgtype=getTab")
    fun fetchCategories(
        @ooO0O00_2("lsn") token: String,
        @ooO0O00_2("appVer") appVer: String,
        @ooO0O00_2("pid") pid: String,
        @ooO0O00_2("cha") cha: String,
        @ooO0O00_2("appid") appid: String
    ): o0oOoO0<HttpResponse<List<NewsCate>>>
}
