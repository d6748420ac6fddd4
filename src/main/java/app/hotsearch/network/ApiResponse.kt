package app.hotsearch.network

import oOO0O0.o0O0O00.o0oOooOO.ooO0o0Oo.o000O

class ApiResponse<T> {
    @o000O("success")
    private val success: Int = 0

    @o000O("result")
    var result: T? = null
}
