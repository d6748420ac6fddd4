/*
 * ObservableOnSubscribe that logs a debug message on each subscription and then builds a
 * CacheRequest from a LaunchConfig's activity, enabled flag, settings and name. The request is
 * emitted once, followed by completion, and only if the subscriber has not already disposed.
 */
package app.chat.presenter

import app.cache.store.AppConfig
import app.ad.net.model.NameHolder
import app.util.android.ext.context.lifecycle.track
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** 构建加载请求并发送给订阅者 */
class TabsLoader<T>(private val fragment: LaunchConfig) : ObservableOnSubscribe<CacheRequest> {

    override fun subscribe(e: ObservableEmitter<CacheRequest>) {
        val logger = AppConfig.prefs
        // 还原加密字符串
        val bs = ByteArray(27)
        var i1 = 26
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 106).toByte()
        logger.debug(String(bs, Charsets.UTF_8))
        CacheRequest(fragment.activity, ItemActionHandler(fragment.activity.track())).apply {
            diskCacheEnabled = fragment.enabled
            // cacheConfig is set only when the settings report a valid SDK type; otherwise it is
            // left untouched here.
            if (fragment.settings.isSdkTypeValid()) cacheConfig = NameHolder(fragment.settings)
            pageName = fragment.name
            if (!e.isDisposed) {
                e.onNext(this)
                e.onComplete()
            }
        }
    }
}
