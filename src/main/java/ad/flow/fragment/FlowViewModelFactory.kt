/*
 * Supplies LinkHolder view models. isAssignableFrom accepts LinkHolder or any of its supertypes,
 * and every other requested class throws IllegalArgumentException.
 */
package ad.flow.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lib.text.StringDecoder

class FlowViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        return if (c.isAssignableFrom(LinkHolder::class.java)) {
            LinkHolder() as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 7))
        }
    }
}
