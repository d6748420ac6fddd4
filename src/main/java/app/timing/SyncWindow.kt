/*
 * Time defaults to epoch milliseconds read at each construction; capacity defaults to 50, counters
 * to zero.
 */
package app.timing

import java.util.Date

data class SyncWindow(
    val timeMillis: Long = Date().time,
    val capacity: Int = 50,
    var minValue: Int = 0,
    var maxValue: Int = 0,
    var stepCount: Int = 0,
)
