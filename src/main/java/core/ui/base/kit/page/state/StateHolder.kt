package core.ui.base.kit.page.state

/** App-wide page state values by key. */
class StateHolder private constructor() {
    private val values = HashMap<String, Any>()

    @Synchronized
    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        @JvmStatic
        val instance: StateHolder by lazy { StateHolder() }
    }
}
