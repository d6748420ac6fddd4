/*
 * Suspend body that calls SessionManager.update(true) and then passes the view model's tracking
 * target and a decoded tag to ViewTracker.
 */
package app.console.fragment

import app.ad.net.SessionManager
import app.app.codec.StringDecoder
import app.ad.view.ViewTracker

/**
 * ConsoleViewModel 中启动的协程体：更新状态后通知 ViewTracker。
 */
class ConsoleUpdateCoroutine(
    private val viewModel: ConsoleViewModel,
) {

    suspend fun invokeSuspend() {
        SessionManager.update(true)
        ViewTracker.track(
            viewModel.trackingTarget(),
            StringDecoder.decode(byteArrayOf(), 30),
        )
    }
}
