/*
 * Keyed values shared app-wide through one lazily made instance.
 */
package core.ui.base.kit.page.state

/** App-wide page state values by key. */
class StateHolder private constructor() {
    private val values = HashMap<String, Any>()

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
    }

    /**
     * The cast is unchecked, so a wrong T throws ClassCastException where the caller uses the
     * value.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? = values[key] as T?

    companion object {
        @JvmStatic
        val instance: StateHolder by lazy { StateHolder() }
    }
}
