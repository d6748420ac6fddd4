package ads.cpu.feed

import android.content.Context
import android.webkit.URLUtil
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import shared.data.LiveValue

/** The content SDK's set-up for the news pages; [resolveUrl] turns what the user entered into the page to open. */
object DpInitializer {
    /** Whether the content SDK has started (set by its start callback, [SdkInitializer]). */
    @JvmField
    val initResult = LiveValue<Boolean>()

    /** Starts the content SDK with the setting named [label]. */
    @JvmStatic
    fun initSdk(context: Context, label: String?) {
        DPSdk.init(context, label ?: "", DPSdkConfig.Builder().initListener(SdkInitializer.INSTANCE).build())
    }

    /** The address entered, or null when it is no web address. */
    fun resolveUrl(keyword: String): String? = keyword.trim().takeIf { URLUtil.isNetworkUrl(it) }
}
