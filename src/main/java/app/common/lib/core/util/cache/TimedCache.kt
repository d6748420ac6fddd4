package app.common.lib.core.util.cache

/** A value kept for [ttlMillis] after it was saved; [load] gives it while fresh, else null. */
class TimedCache<T>(private val ttlMillis: Long) {
    private var value: T? = null
    private var savedAt = 0L

    @Synchronized
    fun load(): T? = value?.takeIf { System.currentTimeMillis() - savedAt < ttlMillis }
}
