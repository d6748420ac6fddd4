/*
 * Item with a nullable label, a count defaulting to zero, a selection flag and an optional value.
 */
package app.timing

data class TaggedItem(
    var label: String?,
    var count: Int? = 0,
    var selected: Boolean = false,
    var value: String? = null,
)
