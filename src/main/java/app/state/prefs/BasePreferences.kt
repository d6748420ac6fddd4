/*
 * Always reports enabled, ignores setEnabled, and resolveMode always returns 1.
 */
package app.state.prefs

abstract class BasePreferences : Preferences {
    override fun isEnabled(): Boolean = true
    override fun setEnabled(enabled: Boolean) {
    }

    override fun resolveMode(strict: Boolean): Int {
        return 1
    }
}
