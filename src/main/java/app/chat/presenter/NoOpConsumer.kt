/*
 * Provides one shared consumer for AdStatusResult values, for callers that must pass a consumer
 * but need no result.
 */
package app.chat.presenter

import app.ad.model.AdStatusResult
import app.media.model.ValueConsumer

/* ===========================================================
   Consumer that ignores the values it receives
   =========================================================== */
object NoOpConsumer :
    ValueConsumer<AdStatusResult<*>> {
    override fun accept(value: AdStatusResult<*>) {}
}
