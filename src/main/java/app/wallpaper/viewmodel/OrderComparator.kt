/*
 * Orders ImageItems ascending by imgSort as Int; other argument types make the cast throw.
 */
package app.wallpaper.viewmodel

import app.image.model.ImageItem

class OrderComparator<T:Any> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ImageItem).imgSort.toInt(), (o2 as ImageItem).imgSort.toInt())
    }
}
