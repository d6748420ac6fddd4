package app.account.session

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class ViewClickConsumer<T>(@JvmField val view: View, @JvmField val listener: View.OnClickListener) : Consumer<Unit> {
    override fun accept(t: Unit) {
        listener.onClick(view)
    }
}
