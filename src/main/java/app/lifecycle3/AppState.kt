package app.lifecycle3

import base.common.util.coroutine.CoroutineUtils
import core.state.ObservableValue

class AppState {
    val isForeground = ObservableValue(false)

    companion object {
        private val instance: Lazy<AppState> = CoroutineUtils.asyncSafe { AppState() }

        fun getInstance(): AppState {
            return instance.value
        }
    }
}
