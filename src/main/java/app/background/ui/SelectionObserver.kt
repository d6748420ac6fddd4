package app.background.ui

import androidx.lifecycle.Observer
import app.image.model.ImageList

class SelectionObserver<T>(
    private val holder: ListFragment,
    private val key: String
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val viewModel5 = holder.viewModel5
        viewModel5.loadItemsByType(o as ImageList, key)
    }
}
