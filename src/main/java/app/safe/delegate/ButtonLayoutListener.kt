/*
 * Reacts to a string passed to accept. Null, non-string or empty input does nothing; otherwise the
 * text is checked for two encoded markers in turn, and the first one found reports one event and
 * stores one boolean flag as true.
 */
package app.safe.delegate

import android.content.Context
import app.codec.bytes.strings.ByteStringCodec
import app.common.core.util.logging.events.EventLogger
import base.data.source.FeatureFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.us.DoIProvider2
import support.strings.StringDecoder

/**
 * Registered under this route path so the provider can be looked up by path rather than by class.
 */
@Route(path = "/web/scroll/callback")
class ButtonLayoutListener : DoIProvider2 {

    override fun init(context: Context?) {
    }

    override fun accept(t: Any) {
        (t as? String)?.takeUnless { it.isEmpty() }?.let { jsonString ->
            if (jsonString.contains(ByteStringCodec.decode(byteArrayOf(), 190), false)) {
                EventLogger.report(ByteStringCodec.decode(byteArrayOf(), 88))
                FeatureFlags.putBoolean(ByteStringCodec.decode(byteArrayOf(), 171), true)
            } else if (jsonString.contains(ByteStringCodec.decode(byteArrayOf(), 201), false)) {
                EventLogger.report(StringDecoder.decode(byteArrayOf(), 44))
                FeatureFlags.putBoolean(StringDecoder.decode(byteArrayOf(), 102), true)
            }
        }
    }
}
