/*
 * Keeps one lazily created holder, and inside it one lazily chosen tracking provider: the
 * content-based provider when the ROM check reports a tracking SDK, otherwise the no-op one.
 */
package app.config.provider

import app.config.provider.tracking.ContentTrackingProvider
import app.config.provider.tracking.NoopTrackingProvider
import app.config.provider.tracking.TrackingProvider
import app.device.rom.RomChecks
import support.text.StringDecoder

/**
 * 描述 数据提供者持有者
 */
class ProviderHolder {

    companion object HolderAccessor {
        private val holderLazy: Lazy<ProviderHolder> = lazy { ProviderHolder() }

        init {
            // 类加载时解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 63)
        }

        fun getInstance(): ProviderHolder {
            return holderLazy.value
        }
    }

    /**
     * The ROM check runs only on the first read of provider, and its result is kept for the life
     * of this holder.
     */
    private val providerLazy: Lazy<TrackingProvider> = lazy {
        if (RomChecks.hasTrackingSDK()) {
            ContentTrackingProvider()
        } else {
            NoopTrackingProvider()
        }
    }

    val provider: TrackingProvider by providerLazy
}
