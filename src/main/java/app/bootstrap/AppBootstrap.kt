package app.bootstrap

import app.common.crypto.text.codec.ByteStringCodec
import app.bootstrap.impl.AppInfoProvider

/**
 * Lazily creates its [AppInfoProvider]; [placeholder] holds the shared instance.
 */
class AppBootstrap {
    val secondary: Lazy<AppInfoProvider> = lazy { AppInfoProvider() }

    companion object {
        val placeholder: Lazy<AppBootstrap> = lazy { AppBootstrap() }

        init {
            ByteStringCodec.decode(byteArrayOf(), 161)
        }
    }
}
