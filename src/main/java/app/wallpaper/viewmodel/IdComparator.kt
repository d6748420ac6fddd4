/*
 * Orders ImageItems ascending by typeSort as Int; other argument types make the cast throw.
 */
package app.wallpaper.viewmodel

import app.image.model.ImageItem

class IdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ImageItem).typeSort.toInt(), (o2 as ImageItem).typeSort.toInt())
    }
}
