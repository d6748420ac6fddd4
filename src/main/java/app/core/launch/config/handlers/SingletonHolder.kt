/*
 * Exposes one shared SingletonHolder, created through CoroutineUtils.lazy behind a private
 * constructor, carrying an AtomicBoolean flag that starts false.
 */
package app.core.launch.config.handlers

import common.text.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import previewThread.common.util.delegate.CoroutineUtils

class SingletonHolder private constructor() {
    companion object {
        @JvmField
        val instance = CoroutineUtils.lazy { SingletonHolder() }

        init {
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }

    @JvmField
    val active = AtomicBoolean(false)
}
