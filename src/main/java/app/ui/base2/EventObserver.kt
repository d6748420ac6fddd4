package app.ui.base2

import androidx.lifecycle.Observer
import app.common.core.lib.log.tracking.EventLogger

class EventObserver<T>(private val fragment: BaseFragment) : Observer<Any> {
    override fun onChanged(event: Any) {
        when (val uiEvent = event as UiEvent) {
            LoadingStartEvent -> fragment.showLoading()
            LoadingEndEvent -> fragment.hideLoading()
            is MessageEvent -> {
                val message = uiEvent.message
                if (message != null) {
                    EventLogger.create(fragment.javaClass.simpleName).log(message)
                    fragment.showMessage(message)
                }
            }
        }
    }
}
