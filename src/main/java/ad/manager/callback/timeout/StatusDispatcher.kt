package ad.manager.callback.timeout

import com.vellafen.apiimpl.ad.entity.AdStatus

/** Hands one status to its loader on the main thread: marks what happened, then lets the loader react. */
class StatusDispatcher(val status: AdStatus, val loader: AdLoaderBase, val message: String) {
    fun accept(onMain: Boolean) {
        when (status) {
            AdStatus.LOAD_SUCCESS -> loader.loaded.set(true)
            AdStatus.SHOW_SUCCESS -> loader.shown.set(true)
            AdStatus.CLICK -> loader.clicked.set(true)
            AdStatus.CLOSE -> loader.closed.set(true)
            AdStatus.REWARD -> loader.rewarded.set(true)
            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.ERROR -> loader.failed.set(true)
            else -> {}
        }
        loader.logStatus(status, message)
    }
}
