/*
 * Mutable badge with fixed text, a level starting at zero, and hidden by default.
 */
package app.timing

data class Badge(
    var level: Int = 0,
    val text: String,
    var visible: Boolean = false
)
