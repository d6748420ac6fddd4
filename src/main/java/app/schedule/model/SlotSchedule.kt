/*
 * Holds a schedule's grid settings, creation time and mutable slot list, each slot with booked and
 * capacity counts.
 */
package app.schedule.model

data class SlotSchedule(
    var enabled: Boolean = true,
    var rows: Int = 30,
    var columns: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var slots: MutableList<Slot>
) {
    data class Slot(
        var number: Int, // slot number
        var booked: Int,
        var capacity: Int,
        var available: Boolean
    )
}
