/*
 * Forwards each emitted list to the owning page's list adapter through submitList.
 */
package app.ui.pagelist

import androidx.lifecycle.Observer

@Suppress("UNCHECKED_CAST")
class ListObserver<T>(private val owner: PageListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as List<Any?>
        owner.adapter.listAdapter!!.submitList(data)
    }
}
