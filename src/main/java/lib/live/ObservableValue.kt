package lib.live

import androidx.lifecycle.MutableLiveData

open class ObservableValue<T> : MutableLiveData<T>() {
    /** Sets the value (on the main thread), as the video player publishes its states. */
    fun publish(value: T) = setValue(value)
}
