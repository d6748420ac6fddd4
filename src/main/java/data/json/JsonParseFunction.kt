/*
 * Parses a JSON string into an ElapsedTimer with the app's Gson, restarting it when its time is
 * from another day. Null or empty input logs an error naming jsonSource and returns null.
 * Exceptions in the try are logged, and the result is whatever timer holds: null if parsing
 * failed, the timer if logging failed.
 */
package data.json

import app.core.base.infra.component.holder.AppComponentHolder
import app.core.base.infra.log.logger.EventLogger
import app.ui.flyanim.DateUtils
import app.util.text.codec.impl.TextDecoder
import java.lang.reflect.Type
import lib.strings.StringDecoder
import shared.base.common.function.BindingConfig

class JsonParseFunction<T, R>(
  private val jsonSource: String,
  private val type: Type
) : BindingConfig {
  override fun apply(t: Any?): Any? {
    // This cast is outside the try, so a non-String argument throws to the caller unlogged.
    val json = t as String?
    var timer: ElapsedTimer? = null
    try {
      if (json.isNullOrEmpty()) {
        val logger = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 105))
        logger.error(
          StringDecoder.decode(byteArrayOf(), 14) +
            jsonSource +
            StringDecoder.decode(byteArrayOf(), 114)
        )
        return null
      }
      val appComponent = AppComponentHolder.baseAppComponent
      // If type yields something other than an ElapsedTimer, the cast throws, the catch logs it,
      // and timer stays null.
      timer = appComponent.gson().fromJson<T>(json, type) as ElapsedTimer?
      // A timer from an earlier day starts over from now
      if (DateUtils.instance.isDifferentDay(timer?.timeMillis)) {
        timer?.restart()
      }
      val logger = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 105))
      logger.debug(
        StringDecoder.decode(byteArrayOf(), 41) +
          when (timer) {
            null -> StringDecoder.decode(byteArrayOf(), 198)
            else -> timer!!::class.java.simpleName
          } +
          TextDecoder.decode(byteArrayOf(), 39) +
          timer?.timeMillis
      )
      val logger1 = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 105))
      logger1.info(TextDecoder.decode(byteArrayOf(), 179) + timer)
    } catch (e: Exception) {
      val logger2 = EventLogger.getLogger(StringDecoder.decode(byteArrayOf(), 105))
      logger2.error(TextDecoder.decode(byteArrayOf(), 17) + e.message)
    }
    return timer
  }
}
