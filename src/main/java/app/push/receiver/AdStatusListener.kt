package app.push.receiver

import android.view.View
import com.tz.gg.zz.popup.ui.PopupScenesFragment
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

/**
 * Reacts to ad status changes: ordinal 3 hides the popup's close (confirm) button,
 * ordinals 6 and 7 resume [continuation] with `true`.
 */
class AdStatusListener<T>(
    val owner: PopupScenesFragment,
    val continuation: Continuation<Boolean>
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val status = value as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    owner.binding.btnConfirm.visibility = View.GONE
                }
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
                else -> {}
            }
        }
    }
}
