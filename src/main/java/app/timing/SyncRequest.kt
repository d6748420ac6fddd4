/*
 * Pairs a sync window with the position stamp that the request targets.
 */
package app.timing

data class SyncRequest(
    val window: SyncWindow,
    val target: PositionStamp
)
