package lib.live

import androidx.lifecycle.MutableLiveData

open class ObservableValue<T> : MutableLiveData<T>()
