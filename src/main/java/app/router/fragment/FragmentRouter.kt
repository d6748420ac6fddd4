/*
 * Singleton Router that passes fragment creation and availability checks to the Router its
 * ValueHolder currently holds. When none is held, createFragment returns null and checkAvailable
 * answers false, so callers always get a result. getInstance is the only way to obtain it.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import app.media.model.ValueConsumer
import app.shared.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.state.ValueHolder
import common.text.StringDecoder
import previewThread.common.util.delegate.CoroutineUtils

class FragmentRouter private constructor() : ValueHolder<app.router.fragment.Router?>(), Router {
    override fun createFragment(id: Int, key: String): Fragment? {
        ScreenKey.e(
            ByteStringDecoder.decode(byteArrayOf(), 139),
            ByteStringDecoder.decode(byteArrayOf(), 139) + id
        )
        // Reads value once into a local, so the null check and the forwarded call use the same
        // Router.
        val value = this.value
        if (value == null) {
            ScreenKey.w(
                StringDecoder.decode(byteArrayOf(), 65),
                ByteStringDecoder.decode(byteArrayOf(), 126)
            )
            return null
        }
        return value.createFragment(id, key)
    }

    override fun checkAvailable(callback: ValueConsumer<Boolean>) {
        ScreenKey.e(
            StringDecoder.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 134)
        )
        val value = this.value
        if (value == null) {
            ScreenKey.w(
                ByteStringDecoder.decode(byteArrayOf(), 38),
                ByteStringDecoder.decode(byteArrayOf(), 23)
            )
            // Answers false instead of dropping the callback, so a caller waiting on it still gets
            // a reply.
            callback.accept(false)
            return
        }
        value.checkAvailable(callback)
    }

    companion object {
        /**
         * With a private constructor, this Lazy is the only creator: the first getInstance call
         * builds the instance, and later calls return that same one.
         */
        private val INSTANCE: Lazy<FragmentRouter> =
            CoroutineUtils.ModelFactory { FragmentRouter() }

        // Result is unused; the call runs when the class loads.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 133)
        }

        fun getInstance(): FragmentRouter {
            return INSTANCE.value
        }
    }
}
