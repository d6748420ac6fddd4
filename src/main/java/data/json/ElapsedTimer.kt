/*
 * Holds a millisecond timestamp, defaulting to now, that restart() resets to now.
 */
package data.json

open class ElapsedTimer {
  var timeMillis: Long

  @JvmOverloads
  constructor(timeMillis: Long = System.currentTimeMillis()) {
    this.timeMillis = timeMillis
  }

  open fun restart() {
    timeMillis = System.currentTimeMillis()
  }
}
