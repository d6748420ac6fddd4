package app.account.session

import android.view.View
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.o0oOoO0

class ViewClickConsumer<T>(@JvmField val view: View, @JvmField val listener: View.OnClickListener) : o0oOoO0<Unit> {
    override fun accept(t: Unit) {
        listener.onClick(view)
    }
}
