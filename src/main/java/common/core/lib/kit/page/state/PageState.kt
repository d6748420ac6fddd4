package common.core.lib.kit.page.state

/** Objects handed between pages by key. */
class PageState {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: PageState? = null
    }
}
