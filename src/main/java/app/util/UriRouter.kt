/*
 * Tries to open a request string as a Uri in an external activity. Return codes from open: 0 means
 * started, 1 means empty, unparseable or a refused scheme, 2 means startActivity threw. Every
 * parsed Uri that was not opened is passed to callback.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import common.text.StringDecoder
import app.media.model.ValueConsumer
import app.core.di.AppComponentHolder
import sdk.base.core.common.support.log.AppLogger
import sdk.security.codec.strings.bytes.ByteStringDecoder

class UriRouter(@JvmField val callback: ValueConsumer<Uri>) {
    /**
     * An empty string returns 1 with no parsing, logging or callback.
     */
    fun open(request: String): Int {
        return if (request.isEmpty()) 1 else openNative(
            request
        )
    }

    private fun openNative(request: String): Int {
        var result: Int
        val uri: Uri
        try {
            uri = request.toUri()
        } catch (e: Exception) {
            getLogger().error(ByteStringDecoder.decode(byteArrayOf(), 252) + request)
            // No Uri exists yet, so this path skips callback.
            return 1
        }

        getLogger().info(
            StringDecoder.decode(
                byteArrayOf(),
                173
            ) + request
        )
        // Case-insensitive match: a matching scheme gives 1 without starting anything, and the Uri
        // still reaches callback below.
        if (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 161), ignoreCase = true)
            || uri.scheme.equals(ByteStringDecoder.decode(byteArrayOf(), 144), ignoreCase = true)
        ) {
            result = 1
        } else {
            val activityContext: android.content.Context = getContext()
            val intent = android.content.Intent(
                StringDecoder.decode(byteArrayOf(), 7)
            )
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity Context.
            if (activityContext !is Activity) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(ByteStringDecoder.decode(byteArrayOf(), 181))
            intent.addCategory(ByteStringDecoder.decode(byteArrayOf(), 185))
            intent.setData(uri)
            try {
                activityContext.startActivity(intent)
                result = 0
            } catch (e: Exception) {
                result = 2
                getLogger().warn(
                    StringDecoder.decode(byteArrayOf(), 68) + request
                )
            }
        }
        // Results 1 and 2 both hand the Uri to callback.
        if (result != 0) {
            callback.accept(uri)
        }
        return result
    }

    fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * True only for a non-null Uri whose scheme matches either decoded string, ignoring case.
     */
    fun isHttpUri(uri: Uri?): Boolean {
        return uri != null
                && (uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 205), ignoreCase = true)
                || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 242), ignoreCase = true))
    }

    fun getLogger(): AppLogger.AdLogger {
        return AppLogger.tag(
            StringDecoder.decode(byteArrayOf(), 236)
        )
    }

}
