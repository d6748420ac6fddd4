/*
 * Application startup callback that initializes bootstrap state and process-specific adjustments
 * while the base context is attached, then the SDK and ad logging in onCreate. The trim, terminate
 * and low-memory hooks do nothing, and the callback reports synchronous execution with the largest
 * possible Int as its priority.
 */
package app.init7

import android.app.Application
import android.content.Context
import app.analyse.log.LogBridge
import app.bootstrap.AppBootstrap
import app.codec.TextDecoder
import app.sdk.init.SdkInitializer
import app.util.AppUtil
import core.service.network.request.logging.AdLogger
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback:IAppCallback {
    override fun attachBaseContext(application: Application, context: Context) {
        // The bootstrap is initialized with the application before process quirks are applied.
        AppBootstrap.placeholder.value.secondary.value.init(application)

        AppUtil.applyProcessQuirks(application, context)
    }

    override fun onCreate(application: Application) {
        SdkInitializer.instance.init(application)//初始化sdk

        // Ad logger output from the root logger is routed through LogBridge.
        AdLogger.getRootLogger().setLogger(LogBridge())//初始化广告日志
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 98)
        }
    }
}
