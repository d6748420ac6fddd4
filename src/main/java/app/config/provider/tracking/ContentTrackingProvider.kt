/*
 * Reads and writes a per-package tracking opt-out flag through a content provider, and negates it
 * on both write and read so callers always deal in the interface's allowed sense.
 */
package app.config.provider.tracking

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.util.text.codec.ByteStringCodec
import support.text.StringDecoder

/**
 * 描述 通过 ContentResolver 读写追踪开关的数据提供者
 */
class ContentTrackingProvider : TrackingProvider {

    companion object {
        init {
            // 类加载时解码，结果未使用
            ByteStringCodec.decode(byteArrayOf(), 28)
            ByteStringCodec.decode(byteArrayOf(), 12)
            StringDecoder.decode(byteArrayOf(), 153)
        }
    }

    override fun setTrackingAllowed(context: Context, allowed: Boolean): Boolean {
        val uri = Uri.parse(ByteStringCodec.decode(byteArrayOf(), 29))
        val values = ContentValues()
        values.put(StringDecoder.decode(byteArrayOf(), 168), context.packageName)
        values.put(StringDecoder.decode(byteArrayOf(), 244), !allowed)

        val update = context.contentResolver.update(uri, values, null, null)

        // Any non-negative row count passes, so an update that matched zero rows still returns
        // true.
        return update >= 0
    }

    override fun isTrackingAllowed(context: Context): Boolean {
        val uri = Uri.parse(ByteStringCodec.decode(byteArrayOf(), 236))

        // The package name goes in the selection argument, and a null cursor counts as tracking
        // not allowed.
        val query = context.contentResolver.query(
            uri,
            null,
            context.packageName,
            null,
            null
        ) ?: return false

        // Stays false, meaning allowed, when the cursor has no extras or the key is missing.
        var optedOut = false

        query.extras?.let {
            optedOut = it.getBoolean(StringDecoder.decode(byteArrayOf(), 83))
        }

        query.close()

        return !optedOut
    }
}
