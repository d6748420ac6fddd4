/*
 * Application lifecycle callback whose only work happens on application creation, when it adds one
 * entry to the KeyValueCache singleton. Every other lifecycle hook is empty. It reports priority 0
 * and returns false when asked whether it is limited to the main process.
 */
package startup.config.callback

import android.app.Application
import android.content.Context
import app.cache.keyvalue.KeyValueCache
import com.dn.vi.app.base.app.callback.IAppCallback
import com.guard.text.codec.impl.TextDecoder
import oO00OO00.o0O00o.ooOo0Oo_2

class KeyValueInitCallback : IAppCallback {
    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // Both the key and the value are decoded from byte data at call time, each with a
        // different decoder.
        KeyValueCache.getInstance()
                .addEntry(
                        ooOo0Oo_2.ooOooO0O(byteArrayOf(), 157),
                        TextDecoder.decode(
                                byteArrayOf(),
                                84
                        )
                )
    }

    override fun getPriority(): Int = 0

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun isMainProcessOnly(): Boolean = false
}
