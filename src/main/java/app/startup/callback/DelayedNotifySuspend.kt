/*
 * Suspends two seconds, then hands the consumer statusRef's value as read after the wait.
 */
package app.startup.callback

import app.media.model.ValueConsumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun delayedNotifySuspend(
    consumer: ValueConsumer<Int>,
    statusRef: Ref.IntRef
) {
    delay(2000)
    consumer.accept(statusRef.element)
}
