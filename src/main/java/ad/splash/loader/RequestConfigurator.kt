/*
 * Declares what a splash-ad request handler must offer: switching caching, starting a request in a
 * host container, checking a header and attaching result consumers by request id.
 */
package ad.splash.loader

import app.ad.host.HostContainer
import app.ad.host.OverlayHandler
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.media.model.ValueConsumer

interface RequestConfigurator {

    fun setCacheEnabled(enabled: Boolean): Boolean

    fun createRequest(
        request: AdRequest,
        host: HostContainer,
        consumer: ValueConsumer<AdStatusResult<AdRequest>>
    ): OverlayHandler?

    fun hasHeader(header: String): Boolean

    fun addListener(
        requestId: String,
        consumer: ValueConsumer<AdStatusResult<AdRequest>>
    ): Boolean
}
