/*
 * Creates an AtomicBoolean set to false at construction but does not keep it.
 */
package app.time.sync

import java.util.concurrent.atomic.AtomicBoolean

class SyncFlag {
    init {
        AtomicBoolean(false)
    }
}
