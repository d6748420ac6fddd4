/*
 * Casts each change to AdStatus and maps ordinals 3, 4, 6 and 7 to four callbacks. A null status
 * and all other ordinals are ignored. Each base callback throws, so a subclass must override every
 * callback its statuses can reach.
 */
package ad.status

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.lifecycle.LiveDataObserver

/**
 * 监听广告状态并分发回调
 */
open class StatusObserver : LiveDataObserver<Any?> {

    override fun onChanged(o: Any?) {
        // A non-null value that is not an AdStatus makes this cast throw ClassCastException.
        val status = o as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> onError()
                4 -> onClicked()
                6 -> onClosed()
                7 -> onLoaded()
            }
        }
    }

    open fun onLoaded() {
        throw NullPointerException()
    }

    open fun onError() {
        throw NullPointerException()
    }

    open fun onClosed() {
        throw NullPointerException()
    }

    open fun onClicked() {
        throw NullPointerException()
    }
}
