/*
 * Reacts to each change of the online configuration, null included, by passing the time-window
 * strategy class and 5000 milliseconds to the worker.
 */
package app.config.provider

import app.analyse.log.window.TimeWindowStrategy
import app.ad.net.OnlineConfigData
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import support.lifecycle.LiveDataObserver

/**
 * 描述 远程参数变化的回调
 */
object ConfigChangeListener : LiveDataObserver<OnlineConfigData?> {

    override fun onChanged(t: OnlineConfigData?) {
        ProxyWorker.doWork(
            TimeWindowStrategy::class.java,
            TimeUnit.SECONDS.toMillis(5)
        )
    }
}
