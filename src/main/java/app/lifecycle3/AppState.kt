/*
 * Holds one lazily created, shared foreground flag that starts as false.
 */
package app.lifecycle3

import androidx.lifecycle.MutableLiveData as ObservableValue

class AppState {
    val isForeground = ObservableValue(false)

    companion object {
        private val instance: Lazy<AppState> = lazy { AppState() }

        fun getInstance(): AppState {
            return instance.value
        }
    }
}
