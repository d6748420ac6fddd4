package app.network.client

import O00000.oOoo000O.o0OoooO0
import O00000.oOoo000O.oooo0O0o
import app.coroutines.core.oo0oOOoO
import okhttp3.ResponseBody

interface ApiService {
    /**
     * 请求指定地址，获取响应内容。
     *
     * @param url 请求的 URL 地址
     * @return 异步结果对象，可以通过该对象获取响应内容
     */
    @oooo0O0o
    fun download(@o0OoooO0 url: String): oo0oOOoO<ResponseBody>
}
