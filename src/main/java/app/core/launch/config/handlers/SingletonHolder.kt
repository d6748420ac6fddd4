package app.core.launch.config.handlers

import common.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import previewThread.base.internal.util.CoroutineUtils

class SingletonHolder private constructor() {
    companion object {
        @JvmField
        val instance = CoroutineUtils.lazyValue { SingletonHolder() }

        init {
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }

    @JvmField
    val active = AtomicBoolean(false)
}
