package core.sdk.tool.kit.config

/** Holds the start stages by name, with the toolkit's [mode] and [level]. */
class Toolkit private constructor() {
    var mode = 0
    var level = 0
    val stages = HashMap<String, Any>()

    fun register(name: String, stage: Any) {
        stages[name] = stage
    }

    companion object {
        private val holder by lazy { Toolkit() }

        fun getInstance(): Toolkit = holder
    }
}
