/*
 * Declares a logging contract: free-text lines through log, and keyed events with string
 * properties through track.
 */
package app.util

interface EventLogger {
    fun log(message: String)

    fun track(
        eventKey: String,
        properties: Map<String, String>
    )
}
