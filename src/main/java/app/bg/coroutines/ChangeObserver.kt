/*
 * Adapts a lambda into a ContentObserver, forwarding each change's selfChange flag via the given
 * Handler.
 */
package app.bg.coroutines

import android.database.ContentObserver
import android.os.Handler

class ChangeObserver(val callback: (Boolean) -> Unit, handler:Handler):ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) = callback(selfChange)
}
