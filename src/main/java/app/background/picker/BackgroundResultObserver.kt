/*
 * Reacts to UI events from an observed stream. When a message event arrives, it logs the message
 * and dismisses the blocking dialog stored as the host activity's repository value. It then opens
 * a message dialog whose results go to a GalleryPickHandler. Any other event type is ignored.
 */
package app.background.picker

import app.background.edit.BackgroundEditActivity
import app.ui.dialog.BlockingDialogFragment
import app.ui.dialog.MessageDialogFragment as AdConfig
import app.camera.media.LogHelper
import app.ui.base2.MessageEvent
import app.ui.base2.UiEvent
import kit.util.text.codec.bytes.ByteStringDecoder
import support.lifecycle.LiveDataObserver
import platform.strings.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 背景任务完成结果处理器
 */
class BackgroundResultObserver<T>(val host: BackgroundEditActivity) : LiveDataObserver<T> {
    override fun onChanged(event: T) {
        val uiEvent = event as UiEvent?
        if (uiEvent is MessageEvent) {
            LogHelper.getLogger().log(
                StringDecoder.decode(
                    byteArrayOf(),
                    0xF3
                ) + uiEvent.message
            )
            (host.repository.value as BlockingDialogFragment).dismiss()
            // The handler is given this observer rather than the activity, and reaches the
            // fragment manager through its host field.
            AdConfig()
                .showForResult(
                    host.supportFragmentManager,
                    ByteStringDecoder.decode(byteArrayOf(), 0x8D)
                )
                .subscribeBy(onNext = GalleryPickHandler(this))
        }
    }
}
