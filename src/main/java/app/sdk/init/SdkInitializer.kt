/*
 * Starts the Kinetic config service once and reacts to its results. Callers get the single
 * SdkInitializer through Companion.instance and call init with the Application. The first call
 * passes an inner ConfigListener to KineticConfig.start, and later calls do nothing. For two
 * config types picked by ordinal, the listener launches an IO job to load config when the result
 * succeeded or when the matching RequestBuilder queue holds no value yet.
 */
package app.sdk.init

import android.app.Application
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import app.sdk.core.ads.config.AdConfigLogger
import ad.splash.loader.RequestBuilder
import app.sdk.core.ads.logging.log
import app.sdk.core.coroutines.launchOnIo
import app.sdk.core.startup.StartupLogger
import ad.config.helper.ConfigFetchLambda
import ad.config.helper.loadConfigTask
import app.thirdparty.ads.kinetic.setup.KineticConfig
import app.thirdparty.ads.kinetic.setup.callback.ConfigCallback
import app.util.text.codec.bytes.ByteStringCodec
import runtime.strings.StringDecoder

class SdkInitializer private constructor() {

    /**
     * Flips to true on the first init call; compareAndSet lets only one of several concurrent
     * callers start the service.
     */
    private val initialized = AtomicBoolean(false)

    fun init(application: Application) {
        if (initialized.compareAndSet(false, true)) {
            KineticConfig.start(application, ConfigListener())
        }
    }

    inner class ConfigListener : ConfigCallback {
        override fun onConfigResult(type: CFGTYPE?, code: CFGCODE?) {
            StartupLogger.log(
                ByteStringCodec.decode(byteArrayOf(), 218),
                ByteStringCodec.decode(byteArrayOf(), 75) + type + ByteStringCodec.decode(byteArrayOf(), 119) + code
            )
            // A null type is still logged above but triggers no loading.
            if (type != null) {
                // Branches follow the declaration order of the config types.
                when (type.ordinal) {
                    // Ordinal 1 loads on SUCCESS. On any other code, including null, it still
                    // loads if requestQueue has no value, so a failed result only falls back while
                    // nothing is queued.
                    1 -> {
                        val ok = code == CFGCODE.SUCCESS
                        AdConfigLogger.log(
                            ByteStringCodec.decode(byteArrayOf(), 200),
                            StringDecoder.decode(byteArrayOf(), 164) + ok
                        )
                        if (ok || RequestBuilder.getInstance().requestQueue.value == null) {
                            launchOnIo { loadConfigTask() }
                        }
                    }

                    // Same rule as ordinal 1, but it checks sourceQueue and runs
                    // ConfigFetchLambda. Any other ordinal is ignored.
                    0 -> {
                        val ok = code == CFGCODE.SUCCESS
                        AdConfigLogger.log(
                            ByteStringCodec.decode(byteArrayOf(), 113),
                            ByteStringCodec.decode(byteArrayOf(), 116) + ok
                        )
                        if (ok || RequestBuilder.getInstance().sourceQueue.value == null) {
                            launchOnIo { ConfigFetchLambda() }
                        }
                    }
                }
            }
        }
    }

    companion object Companion {
        init {
            // Decodes a string when the class loads; the result is unused.
            StringDecoder.decode(byteArrayOf(), 149)
        }

        /**
         * Built on the first read of instance; lazy's default synchronized mode gives one object
         * across threads.
         */
        private val inst by lazy { SdkInitializer() }
        val instance get() = inst
    }
}
