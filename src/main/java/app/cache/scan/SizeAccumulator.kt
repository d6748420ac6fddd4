package app.cache.scan

import app.notification.NotificationPayload
import app.media.model.ValueConsumer

/**
 * Accumulates scanned file sizes into a single NotificationPayload entry.
 * Each call adds a new byte count to the entry's endTime field.
 */
class SizeAccumulator(val entry: NotificationPayload) : ValueConsumer<Long> {

    /**
     * Receives a file size and adds it to the total accumulated in the payload.
     *
     * @param value size to add
     */
    override fun accept(value: Long) {
        entry.endTime += value
    }

}
