package app.chat.presenter

import app.chat.core.ui.logging.LogProvider

/** The feed page's load states (what `NewInstanceFactory` provides as the page's `LoadStateCallbacks`): each goes to the feed's log. */
class StatusReporter : LoadStateCallbacks {
    override fun onLoadStarted() = report("onLoadStarted")

    override fun onRefreshed() = report("onRefreshed")

    override fun onLoadFailed() = report("onLoadFailed")

    override fun attach(name: String) = report("attach $name")

    override fun detach(name: String) = report("detach $name")

    override fun onBind() = report("onBind")

    override fun showAdStatus(text: String) = report("showAdStatus $text")

    override fun hideAdStatus(text: String) = report("hideAdStatus $text")

    private fun report(state: String) {
        LogProvider.logger().debug(state)
    }
}
