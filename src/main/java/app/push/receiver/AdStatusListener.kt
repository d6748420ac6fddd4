package app.push.receiver

import android.view.View
import app.main.core.ad.ui.databinding.AdCloseBinding
import app.media.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation

/**
 * Reacts to ad status changes: ordinal 3 hides the close view,
 * ordinals 6 and 7 resume [continuation] with `true`.
 */
internal class AdStatusListener<T>(
    val owner: AdCloseController,
    val continuation: Continuation<Boolean>
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        val status = value as AdStatus?
        if (status != null) {
            when (status.ordinal) {
                3 -> {
                    val binding = owner.outer.getBinding() as AdCloseBinding
                    binding.closeView.visibility = View.GONE
                }
                6, 7 -> {
                    continuation.resumeWith(Result.success(true))
                }
                else -> {}
            }
        }
    }
}
