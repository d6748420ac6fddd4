/*
 * Sends an image URL and one template id to a remote service and posts the returned items to the
 * result view model. The shared session is readied first. The body is then sent through the
 * session's settings client and the JSON reply is parsed with that client's Gson. A malformed
 * reply becomes a TencentCloudSDKException quoting the raw text.
 */
package camera.result.vm

import app.net.api.SessionManager
import app.net.api.request.SwapGenderTypeToken
import app.net.api.request.model.AdConfig
import app.net.api.request.model.HighlightHost
import app.net.api.request.model.NullChecks
import app.net.api.response.BaseResponse
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import support.strings.StringDecoder
import app.util.codec.core.ByteStringCodec
import app.util.text.core.ByteArrayTextReaderC

class SwapGenderRequest(
    private val viewModel: MagicCameraResultViewModel,
    private val templateId: Long,
    private val imageUrl: String,
) {

    suspend operator fun invoke() {

        val manager = SessionManager.instance.apply { ensureSession() }
        manager.prepare()

        val session = AdConfig()
        val item = NullChecks()
        item.id = templateId

        session.imageUrl = imageUrl
        session.label = StringDecoder.decode(byteArrayOf(), 99)
        // The request always carries exactly one item, the template chosen by the caller.
        session.items = arrayOf(item)

        val client = manager.settings!!
        val type = SwapGenderTypeToken(client).type
        val baseResponse: BaseResponse<HighlightHost>
        // Stays empty until the reply arrives, so the error message can include whatever text was
        // received.
        var s = ""
        try {
            s = client.sendRequest(session, ByteStringCodec.decode(byteArrayOf(), 201))
            baseResponse = client.gson.fromJson(s, type)
        } catch (e: JsonSyntaxException) {
            val builder = StringBuilder()
            ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 8, builder, s)
            throw TencentCloudSDKException(builder.append(StringDecoder.decode(byteArrayOf(), 153)).append(e.message).toString())
        }
        val data: HighlightHost = baseResponse.data
        viewModel.resultsLiveData.postValue(data.items())

    }

}
