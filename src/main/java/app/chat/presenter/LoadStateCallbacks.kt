package app.chat.presenter

/** What the message feed's view model and its page tell the page's presenter. */
interface LoadStateCallbacks {
    fun onLoadStarted()
    fun onRefreshed()
    fun onLoadFailed()
    fun attach(name: String)
    fun detach(name: String)
    fun onBind()
    fun showAdStatus(text: String)
    fun hideAdStatus(text: String)
}
