/*
 * Handles each status reported for an ad request shown in an AdDialogFragment. It logs the status
 * first. If the host activity is finishing or destroyed, it dismisses the dialog and forwards
 * nothing. Otherwise it passes the status to the dialog's callback and then updates the dialog:
 * SHOW_SUCCESS clears the host's loading state, ERROR hides the content and wires the close
 * button, and CLOSE drops the callback and dismisses.
 */
package app.ad.dialog

import android.view.View
import ad.status.AdRequest
import app.ad.core.view.dialog.AdDialogFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.model.AdStatusResult
import app.helper2.LogHelper
import app.kots.DialogHost
import app.media.model.ValueConsumer
import app.support.text.codec.decoder.TextDecoder
import support.strings.StringDecoder

/**
 * 广告请求状态消费器类，用于处理广告请求的状态变化，并通过回调传递请求结果。
 */
class DialogStateConsumer(private val dialog: AdDialogFragment) :
    ValueConsumer<AdStatusResult<AdRequest>> {
    override fun accept(status: AdStatusResult<AdRequest>) {
        // 逐字节异或解码
        val encodedBytes = ByteArray(6)
        for (index in 5 downTo 1) {
            encodedBytes[index] = (encodedBytes[index].toInt() xor encodedBytes[index - 1].toInt()).toByte()
        }
        encodedBytes[0] = (135 xor encodedBytes[0].toInt()).toByte()
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 61),
            String(encodedBytes, Charsets.UTF_8) + TextDecoder.decode(byteArrayOf(), 217) + status
        )

        // Dismissing allows state loss because the activity may already be past the point where it
        // saves its state.
        if (isDisplayError(dialog)) {
            dialog.dismissAllowingStateLoss()
            return
        }

        // 代理父界面回调
        dialog.callback?.accept(status)

        when (status.status) {
            AdStatus.SHOW_SUCCESS -> {
                val activity = dialog.activity
                if (activity is DialogHost) {
                    activity.setLoading(false)
                }
            }
            AdStatus.ERROR -> {
                dialog.binding.contentView.visibility = View.GONE
                // After an error the request is marked retryable, and the close button becomes the
                // way to leave, through DismissClickListener.
                dialog.args.retryable = true

                val listener = DismissClickListener(dialog)
                dialog.binding.closeButton.setOnClickListener(listener)
            }
            AdStatus.CLOSE -> {
                // The callback is cleared before dismissing, so any later status reaching this
                // consumer is no longer passed to the parent.
                dialog.callback = null
                dialog.dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    /**
     * Returns true only when the dialog is attached to an activity that is finishing or destroyed.
     * A detached dialog, whose activity is null, gives false.
     */
    private fun isDisplayError(dialog: AdDialogFragment): Boolean {
        val activity = dialog.activity
        return activity != null && activity.isFinishing ||
                activity != null && activity.isDestroyed
    }
}
