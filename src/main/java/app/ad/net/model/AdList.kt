/*
 * Holds a nullable list of AdSource2 and a name. hasItems is false when the list is null and when
 * it is empty.
 */
package app.ad.net.model

class AdList {
    @AdPriorityQueue("q1")
    var items: List<AdSource2>? = null
        private set

    @AdPriorityQueue("r1")
    var name: String = ""
        private set

    fun hasItems(): Boolean = !items.isNullOrEmpty()
}
