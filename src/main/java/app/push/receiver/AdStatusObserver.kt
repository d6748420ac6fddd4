/*
 * Reacts to AdStatus updates for a PopupScenesFragment. One status hides the fragment's ad
 * container, and two others resume a waiting coroutine with true. A null value or any other status
 * does nothing, so the waiter stays suspended.
 */
package app.push.receiver

import android.view.View
import app.media.model.ValueConsumer
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.Result
import kotlin.coroutines.Continuation

class AdStatusObserver<T>(private val container: PopupScenesFragment, private val cont: Continuation<Boolean>) : ValueConsumer<Any?> {
    override fun accept(t: Any?) {
        val adStatus = t as AdStatus?
        adStatus?.let {
            // by ordinal: 3 hides the ad container, 6 or 7 resumes with true
            val ordinal = it.ordinal
            if (ordinal != 3) {
                if (ordinal == 6 || ordinal == 7) {
                    cont.resumeWith(Result.success(true))
                }
            } else {
                val root = container.binding
                root.adContainer.visibility = View.GONE
            }
        }
    }
}
