/*
 * Passes OkHttp logging-interceptor messages to Logcat at debug level, but only when
 * Log.isLoggable allows DEBUG for the checked tag.
 */
package app.chat.presenter

import android.util.Log
import app.base.util.text.codec.StringCodec
import common.text.StringDecoder
import okhttp3.logging.HttpLoggingInterceptor

// 实现一个日志记录器
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (Log.isLoggable(StringDecoder.decode(byteArrayOf(), 147), Log.DEBUG)) {
            Log.d(StringCodec.decode(byteArrayOf(), 209), message)
        }
    }
}
