/*
 * Adapts an RxJava Consumer so each emitted Unit calls the click listener with the held view.
 */
package app.account.session

import android.view.View
import io.reactivex.rxjava3.functions.Consumer as o0oOoO0

class ViewClickConsumer<T>(@JvmField val view: View, @JvmField val listener: View.OnClickListener) : o0oOoO0<Unit> {
    override fun accept(t: Unit) {
        listener.onClick(view)
    }
}
