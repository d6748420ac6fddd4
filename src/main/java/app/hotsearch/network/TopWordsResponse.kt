package app.hotsearch.network

import oOO0O0.o0O0O00.o0oOooOO.ooO0o0Oo.o000O

class TopWordsResponse {
    /**
     * 话题热词（返回多个热搜词）
     */
    @o000O("topwords")
    val topWords: List<HotWord>? = null
}
