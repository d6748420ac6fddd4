package core.app.event.bus.channel.center

import androidx.lifecycle.MutableLiveData

/** Carries the app's events to their observers. */
class EventCenter private constructor() {
    val eventLiveData = MutableLiveData<Any?>()

    companion object {
        private val holder by lazy { EventCenter() }

        fun getInstance(): EventCenter = holder
    }
}
