package shared.data

import androidx.lifecycle.MutableLiveData

/** A LiveData whose value any holder may set or post */
open class LiveValue<T> : MutableLiveData<T>()
