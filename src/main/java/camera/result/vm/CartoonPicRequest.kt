/*
 * Sends an image URL to a remote cartoon service and posts the returned items to the result view
 * model. The shared session is readied first. The body is then built, sent through the session's
 * settings client and parsed with that client's Gson. A malformed reply becomes a
 * TencentCloudSDKException that quotes the raw text.
 */
package camera.result.vm

import app.net.api.SessionManager
import app.net.api.request.CartoonTypeToken
import app.net.api.request.model.CartoonRequestBody
import app.net.api.request.model.CartoonResult
import app.net.api.response.BaseResponse
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.util.codec.core.ByteStringCodec
import app.util.text.core.ByteArrayTextReaderC

class CartoonPicRequest(
    private val viewModel: MagicCameraResultViewModel,
    private val imageUrl: String,
) {

    suspend operator fun invoke() {
        val manager = SessionManager.instance.apply { ensureSession() }
        manager.prepare()

        val session = CartoonRequestBody()
        session.imageUrl = imageUrl
        session.label = ByteStringCodec.decode(byteArrayOf(), 246)


        // Throws NullPointerException if settings are still null after prepare().
        val client = manager.settings!!
        val type = CartoonTypeToken(client).type

        val baseResponse: BaseResponse<CartoonResult>
        var s = ""
        try {
            s = client.sendRequest(session, ByteStringCodec.decode(byteArrayOf(), 103))
            baseResponse = client.gson.fromJson(s, type)
        } catch (e: JsonSyntaxException) {
            val builder = StringBuilder()
            ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 164, builder, s)
            throw TencentCloudSDKException(builder.append(ByteStringCodec.decode(byteArrayOf(), 101)).append(e.message).toString())
        }
        val data: CartoonResult = baseResponse.data
        // postValue lets this suspend function deliver results from any thread.
        viewModel.resultsLiveData.postValue(data.items())
    }

}
