/*
 * Runs startup work for the application callback chain: onCreate subscribes NetworkStateObserver
 * to AppProxy.observers and sets RouteTable limits, and each true value delivered to that observer
 * registers a ConfigObserver on SessionManager.stateSubject once per SingletonHolder state and
 * adds two route handlers. The other lifecycle callbacks are empty, and the callback reports
 * itself as synchronous with priority Int.MAX_VALUE - 1.
 */
package app.init3

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

import support.text.StringDecoder
import support.lifecycle.LiveDataObserver

import lib.util.codec.text.bytes.ByteStringDecoder
import app.cache.mapping.AppProxy
import app.ad.net.SessionManager
import app.router.fragment.RouteTable
import app.core.launch.config.handlers.AppLifecycle
import app.ad.feed.page.handler.AppLifecycleHandler
import app.core.launch.config.handlers.SingletonHolder
import app.core.launch.config.handlers.ConfigObserver

class AppInitializer : IAppCallback {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 211)
        }
    }

    override fun onTerminate(app: Application) {
    }

    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun isAsync(): Boolean = false

    override fun attachBaseContext(app: Application, base: Context) {
    }

    override fun onCreate(app: Application) {
        AppProxy.observers.observeForever(NetworkStateObserver)
        // 配置路由表
        RouteTable.getInstance().maxEntries = 1
        RouteTable.getInstance().retryCount = 3
    }

    object NetworkStateObserver : LiveDataObserver<Boolean> {
        override fun onChanged(isConnected: Boolean) {
            if (isConnected) {
                val state = SingletonHolder.instance.value
                // 只注册一次
                if (state.active.compareAndSet(false, true)) {
                    SessionManager.stateSubject.observeForever(ConfigObserver<Any?>(state))
                }
                // The route additions sit outside the flag check, so every true event adds fresh
                // handler instances again.
                RouteTable.getInstance().addRoute(StringDecoder.decode(byteArrayOf(), 101), AppLifecycleHandler())
                RouteTable.getInstance().addRoute(ByteStringDecoder.decode(byteArrayOf(), 59), AppLifecycle())
            }
        }
    }

    override fun onLowMemory(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }
}
