/*
 * Forwards each line produced by OkHttp's logging interceptor to HighlightHost.log. The first
 * argument is always the same decoded string.
 */
package app.network.client

import app.base.api.cache.HighlightHost
import app.util.text.codec.ByteStringCodec
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 适配器实现了 OkHttp 的 Logger 接口，用于将日志信息转发到日志记录库。
 */
class NetworkLogger : HttpLoggingInterceptor.Logger {
    /**
     * 接受一个字符串消息并转发到日志记录库。
     *
     * @param message 来自日志拦截器的日志消息
     */
    override fun log(message: String) {
        HighlightHost.log(
            ByteStringCodec.decode(
                byteArrayOf(),
                149
            ), message
        )
    }
}
