package app.background.ui

import androidx.lifecycle.Observer

class AdapterUpdateObserver<T>(
    private val holder: ListFragment
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val adapter = holder.adapter
        adapter.ooOO0Oo0(o as List<*>)
    }
}
