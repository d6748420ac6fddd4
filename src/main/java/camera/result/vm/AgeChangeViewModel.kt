/*
 * Asks a remote session API for an age-changed version of a picture on the IO dispatcher and
 * publishes the returned image URL through the result LiveData. changeAgePic first makes sure a
 * session exists. It then builds an AgeChangeRequest holding the file path, a model name and one
 * RequestPart carrying the age. It sends the request and parses the JSON reply into
 * ApiResponse<ChangeAgeResult>. If the JSON is malformed, the error is rethrown as
 * TencentCloudSDKException, with a message built from the response text and the parser message.
 */
package camera.result.vm

import app.net.api.SessionManager
import app.net.api.response.BaseResponse as ApiResponse
import com.app.core.api.session.TypeReference
import com.app.core.api.session.model.AgeChangeRequest
import com.app.core.api.session.model.ChangeAgeResult
import com.app.core.api.session.model.RequestPart
import app.ui.base2.BaseViewModel
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import com.text.builder.impl.StringAppender
import com.text.cipher.impl.core.StringCipher
import java.lang.reflect.Type
import app.coroutines.core.DispatcherProvider
import androidx.lifecycle.MutableLiveData as o0OoooO0
import util.codec.StringDecoder

open class AgeChangeViewModel : BaseViewModel() {
	/**
	 * postValue is used because the URL is set from the IO coroutine rather than the main thread.
	 */
	val result: o0OoooO0<String> = o0OoooO0()
	
	/**
	 *  获取年龄转换图片data
	 * @param age 年龄
	 * @param filePath 文件路径
	 */
	fun changeAgePic(age: Long, filePath: String) {
		launch(DispatcherProvider.io) {
			val t: ChangeAgeResult
			val sessionManager = SessionManager.instance
			// 确保有Session
			sessionManager.ensureSession()
			//构建请求对象
			val changeAgeRequest2 = AgeChangeRequest()
			//入参
			val parts = arrayOfNulls<RequestPart>(1)
			// The age is the only request part, filling the single slot of the parts array.
			val reqPart = RequestPart()
			reqPart.setValue(age)
			changeAgeRequest2.setPicPath(filePath)
			changeAgeRequest2.setModel(StringCipher.decode(byteArrayOf(), 224))
			parts[0] = reqPart
			changeAgeRequest2.setParts(parts)
			//执行请求，获取响应
			val session = sessionManager.settings!!
			// Declared outside the try so the catch block can put the received text into its error
			// message.
			var result: String? = ""
			try {
				// The full generic type lets Gson deserialize the nested ChangeAgeResult instead
				// of leaving it untyped.
				val type: Type = TypeReference(session).getType()
				result = session.sendRequest(changeAgeRequest2, StringCipher.decode(byteArrayOf(), 67))
				val responseDataType =
					session.gson.fromJson<ApiResponse<ChangeAgeResult>>(result, type)
				// If the reply has no data, this throws a NullPointerException, which the
				// JsonSyntaxException handler does not catch.
				t = responseDataType.data!!
			} catch (e: JsonSyntaxException) {
				//返回的数据有误
				val builder = StringBuilder()
				StringAppender.appendDecoded(byteArrayOf(), 213, builder, result)
				throw TencentCloudSDKException(
					builder.append(StringDecoder.decode(byteArrayOf(), 177))
						.append(e.message).toString()
				)
			}
			this@AgeChangeViewModel.result.postValue(t!!.url)
		}
	}
	
}
