package app.chat.presenter

import app.chat.core.ui.logging.LogProvider

/** The feed page's load states (what `NewInstanceFactory` provides as the page's `LoadStateCallbacks`): each goes to the feed's log. */
class StatusReporter : LoadStateCallbacks {
    override fun onLoadStarted() = report("onLoadStarted")

    override fun onRefreshed() = report("onRefreshed")

    override fun onLoadFailed() = report("onLoadFailed")

    private fun report(state: String) {
        LogProvider.logger().debug(state)
    }
}
