/*
 * Holds process-wide state shared by the delegates: the last params and result recorded by
 * SafeResultCallback, plus a tagged logging helper used by the result callback and the log
 * delegate.
 */
package app.safe.delegate

import app.codec.bytes.strings.ByteStringCodec
import app.common.core.util.logging.events.EventLogger
import com.dn.dg.data.SafeCtrParams
import support.live.LiveValue
import support.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Safe SDK integration state.
 */
object SafeState {
    @JvmField
    var ctrParams: SafeCtrParams? = null

    /**
     * resultState and loaded both receive the same success value on every result.
     */
    @JvmField
    val resultState = LiveValue(false)

    @JvmField
    val loaded = AtomicBoolean(false)

    init {
        // Results are not used.
        StringDecoder.decode(byteArrayOf(), 142)
        ByteStringCodec.decode(byteArrayOf(), 3)
        ByteStringCodec.decode(byteArrayOf(), 157)
    }

    fun log(log: String) {
        EventLogger.withTag(StringDecoder.decode(byteArrayOf(), 66)).log(log)
    }
}
