/*
 * Exposes a fixed three-element int array as a static field for Java callers.
 */
package app.ui.items.holder

object ItemIds {
    @JvmField
    val ids = intArrayOf(1, 2, 3)
}
