package app.camera.media

import com.common.base.util.log.core.EventLogger
import util.codec.StringDecoder

object LogHelper {
	private val TAG: String = StringDecoder.decode(byteArrayOf(), 74)
	
	fun getLogger(): EventLogger.AdLogger {
		return EventLogger.create(TAG)
	}
}
