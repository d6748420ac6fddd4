/*
 * Registers the app with the WeChat Open SDK each time this receiver gets a broadcast, using an
 * app id read from stored preferences.
 */
package app.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.core.base.lib.util.log.Logs
import com.core.base.lib.util.storage.PrefsStore
import com.strings.codec.runtime.core.StringDecoder
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxRegisterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = Logs.tag(WxRegisterReceiver::class.java.simpleName)
        logger.debug(StringDecoder.decode(byteArrayOf(), 59))
        // Stops before any registration when no context arrives, since both the preference read
        // and the API factory need one.
        context ?: return
        // The application context is used for the preference read; a default is returned when the
        // key has no stored value.
        val appId = PrefsStore.getString(
            context.applicationContext,
            StringDecoder.decode(byteArrayOf(), 237),
            ""
        )
        WXAPIFactory.createWXAPI(context, appId)
            .registerApp(appId)
    }
}
