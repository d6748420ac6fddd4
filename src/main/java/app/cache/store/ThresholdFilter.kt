package app.cache.store

import io.reactivex.rxjava3.functions.Function

/** True when at least [interval] ms have passed since the given time. */
class ThresholdFilter(private val interval: Long) : Function<Long, Boolean> {
    override fun apply(value: Long): Boolean = System.currentTimeMillis() - value >= interval
}
