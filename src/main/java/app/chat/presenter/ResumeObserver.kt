/*
 * Requests the next page only while the fragment is resumed. For example, a value of 0 triggers a
 * request, while -1 or null does not.
 */
package app.chat.presenter

import androidx.lifecycle.Observer

class ResumeObserver(val fragment: ListFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val count = value
        if (fragment.isResumed && count != null && count >= 0) {
            with(fragment) { viewModel.requestNextPage() }
        }
    }
}
