/*
 * Handles an ad status result by logging it with the view model's log tag and this router's tag,
 * then for some status ordinals dispatching a named event, and finally forwarding the status to
 * the wrapped callback. Most branches send the view model's shared ad extras; one builds
 * parameters from the result's label instead.
 */
package app.push.receiver

import app.ad.model.AdStatusResult
import app.cache.mapping.EventDispatcher
import app.cache.store.AppConfig
import app.core.codec.ByteUnmasker
import app.media.model.ValueConsumer
import app.util.codec.TextDecoder
import app.util.text.ByteArrayTextReaderC

class StateRouter<T>(val navigator2: AdSplashViewModel, val tag: String, val callback: ValueConsumer<Any?>) : ValueConsumer<Any?> {

    @Override
    override fun accept(item: Any?) {
        // A null item or any item that is not an AdStatusResult throws here, before anything is
        // logged or forwarded.
        val status = item as AdStatusResult<*>

        val logger = AppConfig.getCacheStore()
        val labelBytes = byteArrayOf()
        ByteUnmasker.unmask(labelBytes, 164)
        logger.log(
            AdSplashViewModel.logTag + " " + String(labelBytes, Charsets.UTF_8) + tag +
                TextDecoder.decode(byteArrayOf(), 234) + status,
        )

        // Branches on enum position rather than name, so reordering the enum's constants changes
        // which branch runs; unlisted ordinals only skip the event.
        when (status.status.ordinal) {
            3 -> {
                val nameBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    ByteArrayTextReaderC.readText(nameBytes, 74, nameBytes, Charsets.UTF_8),
                    navigator2.adExtras,
                )
            }
            4 -> {
                val nameBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    ByteArrayTextReaderC.readText(nameBytes, 29, nameBytes, Charsets.UTF_8),
                    navigator2.adExtras,
                )
            }
            6 -> {
                val nameBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    ByteArrayTextReaderC.readText(nameBytes, 17, nameBytes, Charsets.UTF_8),
                    navigator2.adExtras,
                )
            }
            // Unlike the other branches, the event parameters here come from the result's label
            // instead of the shared ad extras.
            7 -> {
                val nameBytes = byteArrayOf()
                EventDispatcher.dispatchEvent(
                    ByteArrayTextReaderC.readText(nameBytes, 138, nameBytes, Charsets.UTF_8),
                    navigator2.buildAdParams(status.label),
                )
            }
        }

        // Runs for every status after any event, so the callback receives the status whether or
        // not an event was sent.
        callback.accept(status.status)
    }
}
