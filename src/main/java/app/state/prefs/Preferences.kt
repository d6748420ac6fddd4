/*
 * Contract for an enabled flag, a suspending state fetch, per-index timeouts and a mode.
 */
package app.state.prefs

interface Preferences {
    suspend fun fetchState(): Boolean
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun getTimeoutMillis(index: Int): Long
    fun resolveMode(strict: Boolean): Int
}
