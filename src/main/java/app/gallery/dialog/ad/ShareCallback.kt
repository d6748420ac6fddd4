package app.gallery.dialog.ad

import android.widget.Toast
import app.core.di.AppComponentHolder
import app.common.codec.text.bytes.ByteDecoder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import support.text.StringDecoder

class ShareCallback(
    /**
     * 分享渠道
     */
    private val channel: Int,
    /**
     * WxSDK工具类
     */
    private val wxManager: WXManager
) : ValueConsumer<String> {
    /**
     * Builds a parameter map from the image URI, the channel and a fixed value, then either shows
     * a toast or hands the merged parameters to SocialManager.
     */
    override fun accept(imageUri: String) {
        val wxParam = HashMap<String, String>()
        wxParam[StringDecoder.decode(byteArrayOf(), 115)] = imageUri
        // The channel is stored as its decimal string, for example 2 becomes "2".
        wxParam[ByteDecoder.decode(byteArrayOf(), 191)] = channel.toString()
        wxParam[StringDecoder.decode(byteArrayOf(), 226)] = ByteDecoder.decode(byteArrayOf(), 105)
        // 不支持社交代理时仅提示，否则合并参数后分享
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            // The application context is used because this callback holds no Activity.
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 77),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val shareParam = HashMap<String, String>()
            shareParam[ByteDecoder.decode(byteArrayOf(), 100)] = StringDecoder.decode(byteArrayOf(), 253)
            shareParam[StringDecoder.decode(byteArrayOf(), 10)] = channel.toString()
            // The wxParam entries are copied last, so if a key matches one of the two entries
            // above, the wxParam value replaces it.
            for (key in wxParam.keys) {
                shareParam[key] = wxParam.getValue(key)
            }
            // Only this branch shares, and it runs only when social agent 1 is supported.
            SocialManager.getInstance().share(shareParam)
        }
    }
}
