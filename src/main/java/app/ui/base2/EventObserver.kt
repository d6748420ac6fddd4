/*
 * Translates UiEvent values from a view model's uiEvents into calls on the fragment. Loading
 * events map to show or hide, and a message is logged under the fragment's class name before being
 * shown.
 */
package app.ui.base2

import androidx.lifecycle.Observer
import app.logging.core.base.core.module.EventLogger

class EventObserver<T>(private val fragment: BaseFragment) : Observer<Any> {
    override fun onChanged(event: Any) {
        // Any UiEvent other than the three handled ones is ignored.
        when (val uiEvent = event as UiEvent) {
            LoadingStartEvent -> fragment.showLoading()
            LoadingEndEvent -> fragment.hideLoading()
            is MessageEvent -> {
                val message = uiEvent.message
                // A MessageEvent with a null message is neither logged nor shown.
                if (message != null) {
                    EventLogger.getLogger(fragment.javaClass.simpleName).log(message)
                    fragment.showMessage(message)
                }
            }
        }
    }
}
