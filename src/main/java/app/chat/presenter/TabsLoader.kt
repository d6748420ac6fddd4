package app.chat.presenter

import app.cache.store.AppConfig
import app.ad.net.model.NameHolder
import app.ui.tracker.ViewTracker
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** 构建加载请求并发送给订阅者 */
class TabsLoader<T>(private val fragment: CachedPageFragment) : ObservableOnSubscribe<CacheRequest> {

    override fun subscribe(e: ObservableEmitter<CacheRequest>) {
        val logger = AppConfig.getPrefs()
        // 还原加密字符串
        val bs = byteArrayOf()
        var i1 = 26
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 106).toByte()
        logger.debug(String(bs, Charsets.UTF_8))
        CacheRequest(fragment.activity, ActivityScope(ViewTracker.ofActivity(fragment.activity))).apply {
            diskCacheEnabled = fragment.diskCacheEnabled
            if (fragment.cacheName.isValid()) cacheConfig = NameHolder(fragment.cacheName)
            pageName = fragment.pageName
            if (!e.isDisposed) {
                e.onNext(this)
                e.onComplete()
            }
        }
    }
}
