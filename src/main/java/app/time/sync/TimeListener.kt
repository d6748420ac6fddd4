/*
 * Callback contract that receives a timestamp and returns a Boolean.
 */
package app.time.sync

interface TimeListener {
    fun onTimeReceived(timestamp: Long): Boolean
}
