/*
 * Logs every ad status result and passes true to the delegate only for status positions 6 and 7.
 * It ignores all other statuses.
 */
package app.startup.callback

import app.media.model.ValueConsumer
import app.ad.model.AdStatusResult
import app.account.session.PermissionRequester
import support.text.StringDecoder

class TerminalStateForwarder<T>(private val delegate: ValueConsumer<Boolean?>) :
    ValueConsumer<T> {
    override fun accept(result: T) {
        val adResult = result as AdStatusResult<*>
        PermissionRequester.obtainPermissionFragment().log(StringDecoder.decode(byteArrayOf(), 15) + adResult)
        // 상태 순번 6, 7이면 종료로 보고 알림
        when (adResult.status.ordinal) {
            6, 7 -> delegate.accept(true)
            else -> Unit
        }
    }
}
