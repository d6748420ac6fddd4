/*
 * Passes every list it observes to the GalleryFragment adapter's differ, which diffs it and
 * displays it.
 */
package app.ui.gallery

import androidx.lifecycle.Observer

class ListObserver<T>(val viewModel: GalleryFragment) :
    Observer<List<Any?>> {
    override fun onChanged(it: List<Any?>) {
        viewModel.adapter.differ.submitList(it)
    }
}
