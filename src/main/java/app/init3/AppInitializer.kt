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
import lib.router.handler.impl.common.FirebaseLogger
import app.cache.mapping.Logger
import lib.router.handler.impl.common.SessionState
import lib.router.handler.impl.common.StateObserver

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
        AppProxy.observers.addObserver(NetworkStateObserver)
        // 配置路由表
        RouteTable.getInstance().maxEntries = 1
        RouteTable.getInstance().retryCount = 3
    }

    object NetworkStateObserver : LiveDataObserver<Boolean> {
        override fun onChanged(isConnected: Boolean) {
            if (isConnected) {
                val state = SessionState.instance
                // 只注册一次
                if (state.subscribed.compareAndSet(false, true)) {
                    SessionManager.stateSubject.addObserver(StateObserver(state))
                }
                RouteTable.getInstance().addRoute(StringDecoder.decode(byteArrayOf(), 101), Logger())
                RouteTable.getInstance().addRoute(ByteStringDecoder.decode(byteArrayOf(), 59), FirebaseLogger())
            }
        }
    }

    override fun onLowMemory(app: Application) {
    }

    override fun onTrimMemory(app: Application, level: Int) {
    }
}
