package app.network.client

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    /**
     * 请求指定地址，获取响应内容。
     *
     * @param url 请求的 URL 地址
     * @return 异步结果对象，可以通过该对象获取响应内容
     */
    @GET
    fun download(@Url url: String): Deferred<ResponseBody>
}
