/*
 * Gives every AdCallback method an empty body, so subclasses override only the events they need to
 * handle.
 */
package app.ad.interstitial

// No-op base implementation of AdCallback
open class AdCallbackDefault : AdCallback {

    override fun onLoadSuccess() {}

    override fun onError(msg: String) {}

    override fun onShow() {}

    override fun onClick() {}

    override fun onDismiss() {}

    override fun onReward() {}

    override fun onClose() {}

    companion object

}
