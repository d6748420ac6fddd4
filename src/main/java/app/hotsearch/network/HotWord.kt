package app.hotsearch.network

import oOO0O0.o0O0O00.o0oOooOO.ooO0o0Oo.o000O

class HotWord {
    @o000O("searches")
    private val searches: Long = 0

    @o000O("keyword")
    val keyword: String = ""
}
