package core.app.event.bus

import androidx.lifecycle.MutableLiveData

/** The app's event bus: [readyLiveData] carries true once the app is ready. */
object BusManager {
    val readyLiveData = MutableLiveData<Any?>()
}
