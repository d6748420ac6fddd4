/*
 * Hooks app startup through IAppCallback. onCreate runs three setup phases in a fixed order, and
 * only the middle phase does any work: it fills the shared KeyValueCache with four key/value
 * entries. The other callbacks are left empty.
 */
package app.setup

import android.app.Application
import android.content.Context
import app.cache.keyvalue.KeyValueCache
import app.text.PopupConfig.ByteStringCodec.decoding.ByteStringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback
import support.strings.StringDecoder

/**
 * App 初始化回调
 */
class AppInitCallback : IAppCallback {

    override fun getPriority(): Int {
        return 0
    }

    /**
     * Returns false, so this callback does not ask to be limited to the main process.
     */
    override fun isMainProcessOnly(): Boolean {
        return false
    }

    /**
     * Pre-init, init and post-init run in this order, so the cache entries already exist when
     * onCreate returns.
     */
    override fun onCreate(application: Application) {
        onPreInit(application)
        onInit(application)
        onPostInit(application)
    }

    fun onPreInit(application: Application) {
        // 预初始化
    }

    fun onInit(application: Application) {
        // Each addEntry is chained on the previous result, so all four pairs go to one cache
        // instance. Every key and value is built by a decoder call from a byte array and an
        // integer, and the two decoders are mixed.
        KeyValueCache.getInstance()
            .addEntry(StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 50))
            .addEntry(StringDecoder.decode(byteArrayOf(), 48), ByteStringDecoder.decode(byteArrayOf(), 47))
            .addEntry(ByteStringDecoder.decode(byteArrayOf(), 180), ByteStringDecoder.decode(byteArrayOf(), 118))
            .addEntry(StringDecoder.decode(byteArrayOf(), 238), ByteStringDecoder.decode(byteArrayOf(), 76))
    }

    fun onPostInit(application: Application) {
        // 初始化完成
    }

    override fun attachBaseContext(application: Application, context: Context) {
        // 附加 Context
    }

    override fun onTrimMemory(application: Application, level: Int) {
        // 内存修剪
    }
}
