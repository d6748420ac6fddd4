package ad.adapter

import ad.status.AdRequest
import app.ad.model.AdStatusResult
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdSource

class CallbackAdapter<T>(val adapter: AdDelegate) : ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(param: AdStatusResult<AdRequest>) {
        // The source is read (and the request type checked) but not used further
        val source: AdSource = param.value.source
        val status = param.status
        adapter.statusConsumer.accept(status)
    }
}
