/*
 * Streams a successful OkHttp response body into a file and reports integer percentage progress to
 * the listener as (percent, finished). The caller supplies the read buffer and an IntRef that is
 * overwritten with each read count, so the caller can see the last count after a callback. A
 * non-successful response is routed to onFailure, which only logs.
 */
package app.camera.media

import com.text.cipher.impl.core.StringCipher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import util.codec.StringDecoder

class DownloadCallback(
	private val file: File,
	private val buffer: ByteArray,
	private val bytesRead: Ref.IntRef,
	private val progressListener: (Int, Boolean) -> Unit
) : Callback {
	
	override fun onFailure(call: Call, e: IOException) {
		LogHelper.getLogger().log(StringCipher.decode(byteArrayOf(), 164))
	}
	
	override fun onResponse(call: Call, response: Response) {
		if (!response.isSuccessful) return onFailure(call, IOException("Unexpected response"))
		
		LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 35))
		
		val inputStream: InputStream? = response.body?.byteStream()
		val totalSize = response.body?.contentLength()
		var totalRead = 0
		// The use block closes the output stream even when a read or write throws.
		FileOutputStream(file).use { fileOutputStream ->
			while (true) {
				bytesRead.element = inputStream?.read(buffer) ?: 0
				if (bytesRead.element == -1) {
					// without a reported length, the end of the stream is the completion
					if (totalSize == null || totalSize <= 0) progressListener.invoke(100, true)
					break
				}
				fileOutputStream.write(buffer, 0, bytesRead.element)
				totalRead += bytesRead.element
				// Completion is signalled when the running total equals the declared length. For
				// example, 2048 of 2048 bytes gives (100, true). The loop still runs until read
				// returns -1.
				if (totalSize != null && totalRead == totalSize.toInt()) {
					LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 15))
					progressListener.invoke(((totalRead.toFloat() / totalSize) * 100).toInt(), true)
				} else if (totalSize != null && totalSize > 0) {
					// Partial progress truncates toward zero. For example, 1000 of 3000 bytes
					// gives 33.
					progressListener.invoke(
						((totalRead.toFloat() / totalSize!!) * 100).toInt(),
						false
					)
				}
			}
			// Pushes any buffered bytes to the file before the size summary is logged and the
			// stream is closed.
			fileOutputStream.flush()
			
			LogHelper.getLogger()
				.log(StringDecoder.decode(byteArrayOf(), 124) + totalSize + StringDecoder.decode(byteArrayOf(), 44) + totalRead)
		}
	}
	
}
