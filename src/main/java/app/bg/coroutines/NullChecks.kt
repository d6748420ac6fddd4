/*
 * Launches a coroutine in the view model scope that makes sure a session exists, sends a portrait
 * segmentation request for the given picture path, and parses the JSON reply into a typed response
 * model. The mask URL from that response is then published to names. A JSON parse failure is
 * rethrown as TencentCloudSDKException with the raw reply text.
 */
package app.bg.coroutines

import androidx.lifecycle.viewModelScope
import app.net.api.SessionManager
import app.net.api.client.models.SegmentPortraitPicRequest
import app.net.api.client.models.SegmentPortraitPicResponse
import app.net.api.common.JsonResponseModel
import app.strings.StringDecoder
import app.text.StringAppender
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import kotlinx.coroutines.launch

fun ImageCache.segmentPortraitPic(picPath: String) {
    viewModelScope.launch {
        val sessionManager = SessionManager.instance
        // The session must exist first, because the next line asserts that settings is non-null.
        sessionManager.ensureSession()
        val settings = sessionManager.settings!!
        val req = SegmentPortraitPicRequest()
        req.picPath = picPath
        // Declared outside the try so the catch block can put the raw reply text into its message.
        var s = ""
        val rsp: JsonResponseModel<SegmentPortraitPicResponse>
        try {
            // generic type of the parsed response
            val type = object : TypeToken<JsonResponseModel<SegmentPortraitPicResponse>>() {}.type
            s = settings.sendRequest(req, StringDecoder.decode(byteArrayOf(), 242))
            rsp = settings.gson.fromJson(s, type)
        } catch (e: JsonSyntaxException) {
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 201, builder, s)
            throw TencentCloudSDKException(
                builder.append(StringDecoder.decode(byteArrayOf(), 122)).append(e.message).toString()
            )
        }
        // rsp is definitely assigned here because the catch block always throws.
        names.value = rsp.response.maskUrl
    }
}
