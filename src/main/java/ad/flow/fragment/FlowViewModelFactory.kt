package ad.flow.fragment

import lib.lifecycle.BaseViewModel
import lib.lifecycle.ModelProvider
import lib.text.StringDecoder

class FlowViewModelFactory : ModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseViewModel> create(c: Class<T>): T {
        return if (c.isAssignableFrom(LinkHolder::class.java)) {
            LinkHolder() as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 7))
        }
    }
}
