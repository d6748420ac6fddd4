package app.cache.scan

import app.notification.NotificationPayload
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0

/**
 * Accumulates scanned file sizes into a single NotificationPayload entry.
 * Each call adds a new byte count to the entry's endTime field.
 */
class SizeAccumulator<T>(val entry: NotificationPayload) : o0oOoO0<Long> {

    /**
     * Receives a file size and adds it to the total accumulated in the payload.
     *
     * @param value size to add
     */
    override fun accept(value: Long) {
        entry.endTime += value
    }

}
