package com.app.camera.core.stat

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The last status of an ad loaded for a page, handed on to the page's observers while they are started. */
object AdStatusBus {

    /** One status, as the observers read it. */
    class StatusEvent(val status: AdStatus) {
        fun isLoaded(): Boolean = status == AdStatus.LOAD_SUCCESS
    }

    private val statuses = MutableLiveData<StatusEvent?>()

    /** On the main thread the status goes out at once (each status in turn), from elsewhere with the next main loop. */
    fun post(status: AdStatus) {
        if (Looper.myLooper() == Looper.getMainLooper()) statuses.value = StatusEvent(status) else statuses.postValue(StatusEvent(status))
    }

    fun observeAdStatus(owner: LifecycleOwner, observer: (StatusEvent?) -> Unit) {
        statuses.observe(owner) { observer(it) }
    }
}
