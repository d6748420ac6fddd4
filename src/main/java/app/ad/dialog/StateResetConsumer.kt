/*
 * Gives each incoming ad request a new LottieViewHolder as its fallback view. It then requires the
 * dialog's args to be non-null and throws NullPointerException if they are null.
 */
package app.ad.dialog

import ad.status.AdRequest
import app.ad.core.view.dialog.AdDialogFragment
import app.media.model.ValueConsumer
import app.ui.holder.LottieViewHolder
import java.util.Objects

/**
 * 广告请求消费者，用于为广告请求设置回退视图。
 */
class StateResetConsumer(private val dialog: AdDialogFragment) : ValueConsumer<AdRequest> {
    override fun accept(adRequest: AdRequest) {
        // 设置广告请求的回退视图，这里使用了 LottieViewHolder
        adRequest.fallback = LottieViewHolder()

        // 确认对话框参数不为空
        Objects.requireNonNull(dialog.args)
        Objects.requireNonNull(dialog.args)
    }
}
