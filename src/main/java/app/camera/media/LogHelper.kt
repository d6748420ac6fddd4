package app.camera.media

import app.log.EventLogger
import util.codec.StringDecoder

object LogHelper {
	private val TAG: String = StringDecoder.decode(byteArrayOf(), 74)
	
	fun getLogger(): EventLogger.AdLogger {
		return EventLogger.create(TAG)
	}

	/** The same logger, in the accessor forms that the wallpaper pages call. */
	fun get(): EventLogger.AdLogger = getLogger()

	fun getInstance(): EventLogger.AdLogger = getLogger()

	val logger: EventLogger.AdLogger
		@JvmName("logger") get() = getLogger()
}
