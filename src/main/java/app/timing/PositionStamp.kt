/*
 * Holds a position, offset and time; the time defaults to construction time.
 */
package app.timing

data class PositionStamp(
    var position: Int = 0,
    var offset: Int = 0,
    var timeMillis: Long = System.currentTimeMillis()
)
