package app.cache.dao

/** One step of a scene's page: its label, its state in the step list (1 waiting, 2 running, 3 done) and its work. */
class FilterRule(val label: String, val action: suspend () -> Boolean) {
    var priority: Int = 1

    suspend fun predicate(): Boolean = action()
}
