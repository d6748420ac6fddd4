/*
 * Adapts a ContentObserver to a lambda, passing each change notification, delivered on the given
 * handler, to the callback.
 */
package app.gallery.fragment

import android.database.ContentObserver
import android.os.Handler

class ChangeObserver(val callback: (selfChange: Boolean) -> Unit, handler: Handler) : ContentObserver(
    handler
) {
    override fun onChange(selfChange: Boolean) {
        this.callback(selfChange)
    }
}
