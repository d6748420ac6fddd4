/*
 * Chooses which delegate class renders an item, given its position.
 */
package app.adapter

fun interface ClassSelector<T : Any> {
    fun selectClass(position: Int, item: T): Class<out ItemViewDelegate<T, *>>
}
