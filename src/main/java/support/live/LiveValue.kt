package support.live

import androidx.lifecycle.MutableLiveData

/** A LiveData that starts with a value; [update] sets it from any thread. */
class LiveValue<T>(value: T) : MutableLiveData<T>(value) {
    fun update(value: T) = postValue(value)
}
