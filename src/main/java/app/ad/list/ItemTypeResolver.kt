/*
 * Picks the row delegate class for an ad view model. A model with more than one item gets
 * MultiImageAdapter. Otherwise a boolean feature flag, defaulting to false, selects
 * CompactArticleAdapter when set and AdItemAdapter when unset.
 */
package app.ad.list

import app.adapter.ItemViewDelegate
import app.chat.presenter.BaseViewModel
import base.data.source.FeatureFlags
import kotlin.reflect.KClass

object ItemTypeResolver {
    fun resolveItemClass(vm: BaseViewModel): KClass<out ItemViewDelegate<BaseViewModel, *>> {
        // This check runs before the flag lookup, so multi-item models ignore the flag.
        if (vm.items.size > 1) return MultiImageAdapter::class
        // undo the XOR chaining of the encoded bytes
        val bytes = ByteArray(12)
        var index = 11
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (7 xor bytes[0].toInt()).toByte()
        return if (FeatureFlags.getBoolean(String(bytes, Charsets.UTF_8), false)) {
            CompactArticleAdapter::class
        } else {
            AdItemAdapter::class
        }
    }
}
