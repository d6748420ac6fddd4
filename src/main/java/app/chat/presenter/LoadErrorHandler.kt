/*
 * Rx error consumer for a HomeTabsFragment that logs the throwable, shows the error state and
 * stops the refresh spinner.
 */
package app.chat.presenter

import app.base.log.EventLogger
import io.reactivex.rxjava3.functions.Consumer

/** 统一错误处理：记录错误、显示错误状态并结束刷新 */
class LoadErrorHandler<T>(private val fragment: HomeTabsFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 还原加密字符串
        val bs = ByteArray(25)
        // Walks downward so each byte is XORed with its not-yet-changed predecessor.
        var i1 = 24
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (98 xor bs[0].toInt()).toByte()
        EventLogger.logError(t, String(bs, Charsets.UTF_8))
        fragment.showError(true, t)
        fragment.refreshView.isRefreshing = false
    }
}
