/*
 * Receives the outcome, records it in SafeState and notifies AppProxy. On success AppProxy is
 * always notified. On failure it is notified only when the returned params have startLR set, and
 * then a failure event built from encoded parts is also reported.
 */
package app.safe.delegate

import app.cache.mapping.AppProxy
import app.codec.bytes.strings.ByteStringCodec
import app.common.core.util.logging.events.EventLogger
import com.dn.dg.SafeCallback
import com.dn.dg.data.SafeCtrParams
import support.strings.StringDecoder

class SafeResultCallback : SafeCallback {

    override fun result(success: Boolean, params: SafeCtrParams) {
        SafeState.log(ByteStringCodec.decode(byteArrayOf(), 13) + success)
        SafeState.resultState.update(success)
        SafeState.loaded.set(success)
        // Stored before the failure branch, which reads the params back through SafeState.
        SafeState.ctrParams = params
        if (!success) {
            val fail = StringBuffer(ByteStringCodec.decode(byteArrayOf(), 77))
            // The startD part is appended first but is reported only if startLR is also set. With
            // startD alone, nothing is reported or notified.
            if (SafeState.ctrParams!!.startD) {
                fail.append(ByteStringCodec.decode(byteArrayOf(), 53))
            }
            if (SafeState.ctrParams!!.startLR) {
                fail.append(StringDecoder.decode(byteArrayOf(), 43))
                AppProxy.onSafeResult()
                EventLogger.report(fail.toString())
            }
        } else {
            SafeState.log(ByteStringCodec.decode(byteArrayOf(), 146))
            AppProxy.onSafeResult()
        }
    }
}
