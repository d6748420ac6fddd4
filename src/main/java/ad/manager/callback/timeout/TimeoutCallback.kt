/*
 * Provides a single cancellable countdown for subclasses. startTimer launches a coroutine that
 * waits and then calls the subclass's onTimeout, and cancelTimer stops it. Only one job is held,
 * so each start replaces any earlier countdown.
 */
package ad.manager.callback.timeout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.text.StringDecoder
import com.app.base.debug.log.AdLogger
import com.app.base.debug.config.AdConfig
import com.crypt.strings.core.impl.StringCipher

/**
 * 倒计时提供者
 */
abstract class TimeoutCallback {

    companion object {
        init {
            // 类加载时执行一次解码，结果未使用
            StringCipher.decode(byteArrayOf(), 231)
        }
    }

    /**
     * Holds the current countdown job. It is null before the first start and after cancelTimer.
     */
    private var timeoutJob: Job? = null

    /**
     * 创建并启动倒计时计时器
     *
     * @param timeoutMs 倒计时毫秒数，小于等于 0 时只取消已有计时器，不再启动新的计时器。
     */
    protected fun startTimer(timeoutMs: Long) {
        AdLogger.log(AdConfig, StringCipher.decode(byteArrayOf(), 218), StringCipher.decode(byteArrayOf(), 46) + timeoutMs)
        // The cancel comes before the range check, so startTimer(0) after startTimer(5000) still
        // stops the pending countdown and starts none.
        timeoutJob?.cancel()
        if (timeoutMs <= 0L) return
        // Under GlobalScope the job is tied to no lifecycle. It lives until it fires or is
        // cancelled, and onTimeout runs on the main dispatcher.
        timeoutJob = GlobalScope.launch(Dispatchers.Main) {
            delay(timeoutMs)
            AdLogger.log(AdConfig, StringCipher.decode(byteArrayOf(), 12), StringCipher.decode(byteArrayOf(), 66))
            onTimeout()
        }
    }

    /**
     * 取消计时器
     */
    protected fun cancelTimer() {
        // The early return means nothing is logged when no timer is held.
        if (timeoutJob == null) return
        AdLogger.log(AdConfig, StringCipher.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 3))
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /**
     * 实际超时回调方法
     */
    abstract fun onTimeout()
}
