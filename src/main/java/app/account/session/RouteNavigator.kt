/*
 * Opens the ARouter route given by notificationId, passing activityId as a single string extra
 * under a decoded key.
 */
package app.account.session

import android.content.Context
import codec.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {
    @JvmStatic
    fun navigate(context: Context, notificationId: String, activityId: String) {
        ARouter.getInstance().build(notificationId)
            .withString(StringDecoder.decode(byteArrayOf(), 163), activityId)
            .navigation(context)
    }
}
