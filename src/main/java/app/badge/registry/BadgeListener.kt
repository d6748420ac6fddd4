/*
 * Receives a badge update either as a numeric count or as an on/off state.
 */
package app.badge.registry

interface BadgeListener {

    fun setBadge(count: Int)

    fun setBadge(state: Boolean)

}
