package com.sdk.core.common

import android.content.Context
import android.util.Log
import core.base.app.common.runtime.application.baseAppComponent
import java.util.Calendar

/**
 * The gates in front of the config-driven tab pages: the limit settings ([Limits], the app component's
 * `limitConfig()`) may close them outright, a tab page's content opens at most [Limits.dailyQuota] times a day, and
 * not again within [Limits.cooldownMillis] of the last opening ([recordOpen]).
 */
object AccessGuard {
    data class Limits(
        var blocked: Boolean = false,
        var dailyQuota: Int = Int.MAX_VALUE,
        var cooldownMillis: Long = 0L,
    )

    private const val DAY = "day"
    private const val COUNT = "count"
    private const val LAST = "last"

    private val prefs get() = baseAppComponent.context.getSharedPreferences("access_guard", Context.MODE_PRIVATE)

    private fun today(): Int = Calendar.getInstance().run { get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR) }

    fun isBlockedBy(limits: Limits): Boolean = limits.blocked

    /** How many times a tab's content opened today. */
    fun openedToday(): Int = if (prefs.getInt(DAY, 0) == today()) prefs.getInt(COUNT, 0) else 0

    fun isOverQuota(): Boolean = openedToday() >= baseAppComponent.limitConfig().dailyQuota

    /** The time left until the cool-down after the last opening ends (0 when none runs). */
    fun cooldownLeft(): Long {
        val since = System.currentTimeMillis() - prefs.getLong(LAST, 0L)
        return (baseAppComponent.limitConfig().cooldownMillis - since).coerceAtLeast(0L)
    }

    fun isInCooldown(): Boolean = cooldownLeft() > 0L

    /** Counts one opening of a tab's content, today's and the time of the last. */
    fun recordOpen() {
        prefs.edit().putInt(DAY, today()).putInt(COUNT, openedToday() + 1)
            .putLong(LAST, System.currentTimeMillis()).apply()
    }

    fun reportBlockedBy(source: Int) = report("blocked", source)

    fun reportOverQuota(source: Int) = report("quota", source)

    fun reportCooldown(source: Int) = report("cooldown", source)

    private fun report(gate: String, source: Int) {
        Log.i("AccessGuard", "$gate $source")
    }
}
