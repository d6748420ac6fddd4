package app.chat.presenter

/** What the message feed's view model tells its page about a load. */
interface LoadStateCallbacks {
    fun onLoadStarted()
    fun onRefreshed()
    fun onLoadFailed()
}
