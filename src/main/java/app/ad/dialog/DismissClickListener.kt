/*
 * Close-button handler that DialogStateConsumer installs on ERROR. It logs the click, and only for
 * full-screen dialogs sets result -2 and dismisses, so a dialog that is not full screen stays
 * open.
 */
package app.ad.dialog

import android.view.View
import app.ad.core.view.dialog.AdDialogFragment
import app.helper2.LogHelper
import app.support.text.codec.decoder.TextDecoder

/**
 * 视图关闭点击监听器。
 *
 * 该类实现了 [View.OnClickListener] 接口，用于在用户点击视图时关闭对话框。
 *
 */
class DismissClickListener(private val dialog: AdDialogFragment) : View.OnClickListener {
    /**
     * 当视图被点击时调用。
     *
     * @param v 被点击的视图。
     */
    override fun onClick(v: View?) {
        LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 80), TextDecoder.decode(byteArrayOf(), 157))

        // 设置结果码并关闭对话框。
        if (dialog.args.fullScreen) {
            dialog.setResult(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
