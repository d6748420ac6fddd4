// Stand-in for the vimedia social SDK's SocialManager (not served): its WeChat agent hands a share on to the
// served WeChat SDK (a picture by its path, to a chat or to the moments), as the SDK's agent would.
package com.vimedia.social

import android.app.ActivityThread
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class SocialManager private constructor() {

    /** Whether the SDK carries the agent of the given platform: here WeChat's alone. */
    fun isSupportSocialAgent(agent: Int): Boolean = agent == AGENT_WECHAT

    /** Shares the picture at [KEY_IMAGE_PATH] to [KEY_SCENE] (0 a chat, 1 the moments) through WeChat. */
    fun share(params: Map<String, String>) {
        val message = WXMediaMessage(WXImageObject().apply { imagePath = params[KEY_IMAGE_PATH] })
        val request = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            this.message = message
            scene = if (params[KEY_SCENE] == "1") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        WXAPIFactory.createWXAPI(ActivityThread.currentApplication(), null).sendReq(request)
    }

    companion object {
        const val AGENT_WECHAT = 1
        const val KEY_IMAGE_PATH = "imagePath"
        const val KEY_SCENE = "scene"

        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
