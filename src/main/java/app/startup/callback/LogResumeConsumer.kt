/*
 * Receives an Int result from a startup ad step and logs it with the step's ad name. It then
 * resumes the suspended coroutine with true whatever the value is.
 */
package app.startup.callback

import app.account.session.PermissionRequester
import app.common.text.codec.bytes.ByteStringCodec
import app.media.model.ValueConsumer
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import util.codec.StringDecoder

class LogResumeConsumer<T>(
    private val activityRef: SimpleStartupActivity.StartupAdCallback,
    private val continuation: Continuation<Boolean>,
) : ValueConsumer<Int?> {
    /**
     * A null or any number still counts as completion, because the value is used only in the log.
     */
    override fun accept(value: Int?) {
        PermissionRequester.obtainPermissionFragment().log(ByteStringCodec.decodeBytes(byteArrayOf(), 128) + this.activityRef.startupAd.name() + StringDecoder.decode(byteArrayOf(), 222) + value)
        this.continuation.resumeWith(Result.success(true))
    }
}
