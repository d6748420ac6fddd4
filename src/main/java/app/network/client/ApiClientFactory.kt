/*
 * Builds a Retrofit implementation of a given service interface on top of a freshly configured
 * OkHttp client. Each call makes a new client and a new 10 MiB disk cache under the app cache
 * directory, but all clients share one lazily created Dispatcher, so their requests share its
 * queue and thread pool. Interceptors run in the order they are added: the header interceptor
 * first, then body-level logging, then anything the optional okConfig hook adds. The finished
 * client is handed to Retrofit along with RxJava3, Gson and CallErrorHandler factories.
 */
package app.network.client

import android.os.Build
import app.cache.AppContext
import app.media.model.ValueConsumer
import app.base.api.network.adapter.CallErrorHandler
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import strings.decode.StringDecoder
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * `ApiClientFactory` 是一个单例对象，用于创建 API 接口实例。
 * 配置了 OkHttp，包括网络请求的缓存、拦截器、超时设置等。
 */
object ApiClientFactory {
    /**
     * 使用 `lazy` 懒加载的方式初始化 `Dispatcher`，
     * 该调度器用于管理 OkHttp 的请求队列和线程池。
     */
    private val dispatcher by lazy { Dispatcher() }

    /**
     * 创建并返回一个API服务接口的实现类实例。
     *
     * @param baseUrl API的基础URL地址
     * @param clazz API服务接口的类对象
     * @param okConfig 可选的回调函数，用于配置OkHttp客户端
     * @return 返回API服务接口的实现类实例
     */
    fun <T> createService(
        baseUrl: String,
        clazz: Class<T>,
        okConfig: ValueConsumer<OkHttpClient.Builder?>?
    ): T {
        // 创建一个OkHttpClient.Builder对象用于构建OkHttpClient实例
        val okBuilder = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .proxySelector(NoProxySelector())
            .cache(
                Cache(
                    File(
                        AppContext.context.cacheDir,
                        StringDecoder.decode(
                            byteArrayOf(),
                            167
                        )
                    ), 10 * 1024 * 1024
                )
            )
            .addInterceptor(HeaderInterceptor(buildString {
                // The header value is a decoded prefix followed by the device API level and a
                // semicolon. For example, on API 33 it ends in "33;".
                append(
                    StringDecoder.decode(
                        byteArrayOf(), 121
                    )
                )
                append(Build.VERSION.SDK_INT)
                append(';')
            }))
            .connectTimeout(10, TimeUnit.SECONDS) // 设置连接超时时间为10秒
            .writeTimeout(300, TimeUnit.SECONDS) // 设置写入超时时间为300秒
            .readTimeout(300, TimeUnit.SECONDS) // 设置读取超时时间为300秒
            .retryOnConnectionFailure(true) // 开启连接失败重试
            .run { // 添加一个日志拦截器用于记录请求和响应信息
                // The logger is added after HeaderInterceptor, so the requests it logs already
                // carry that header. Application interceptors that okConfig adds run after the
                // logger, so their changes do not appear in its output.
                addInterceptor(HttpLoggingInterceptor(NetworkLogger()).apply {
                    // BODY level logs the request and response lines, the headers and the full
                    // bodies.
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }
        // 如果提供了okConfig，则使用它来配置OkHttpClient.Builder
        okConfig?.accept(okBuilder)
        // The client is built only after okConfig has run, so anything the hook sets is included
        // in the client.
        val ok = okBuilder.build() // 创建OkHttpClient实例
        // 用该客户端构建服务工厂，并创建API服务接口的实现类实例
        return Retrofit.Builder().run {
            client(ok)
            baseUrl(baseUrl)
            // Responses from Rx return types are delivered via RxJava3 on the io scheduler.
            addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            addConverterFactory(GsonConverterFactory.create())
            // Retrofit checks call adapter factories in the order they were registered and uses
            // the first adapter returned. Return types that the RxJava3 factory accepts therefore
            // never reach CallErrorHandler.
            addCallAdapterFactory(CallErrorHandler())
            build()
        }.run { create(clazz) }
    }

    /**
     * 自定义的HTTP请求头拦截器，用于在请求头中添加自定义的头部信息。
     */
    private class HeaderInterceptor(private val headerValue: String) : Interceptor {
        /**
         * 在请求发送之前调用该方法，以便可以对请求进行修改或添加头部信息。
         *
         * @param chain 请求链，用于获取原始请求和继续请求处理。
         * @return 修改后的请求的响应。
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request() // 获取原始请求
            // The extra header is attached only when the value is non-empty. header() replaces any
            // existing value that has the same name.
            return if (headerValue.isNotEmpty()) {
                // 如果头部值不为空，则将其添加到请求头中
                val newRequest = originalRequest.newBuilder()
                    .header(
                        StringDecoder.decode(
                            byteArrayOf(), 182
                        ),
                        headerValue
                    )
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(newRequest) // 使用修改后的请求继续请求处理
            } else {
                chain.proceed(originalRequest) // 如果头部值为空，则直接使用原始请求继续请求处理
            }
        }
    }

    /**
     * 自定义代理选择器，用于配置 OkHttp 客户端不使用任何代理。
     * 这是一个内部类，扩展自 ProxySelector。
     */
    private class NoProxySelector : ProxySelector() {
        /**
         * 根据指定的 URI 选择代理列表。
         *
         * @param uri 请求的 URI。
         * @return 返回包含 Proxy.NO_PROXY 的列表，表示不使用代理。
         */
        override fun select(uri: URI?): MutableList<Proxy> = mutableListOf(Proxy.NO_PROXY)

        /**
         * 处理代理连接失败的情况，此处不做任何处理。
         *
         * @param uri 请求的 URI。
         * @param sa 代理服务器的地址。
         * @param ioe 引发的 IOException。
         */
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

        }
    }
}
