package app.onboarding

import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion

/** A scene of the popups: its card ([currentSuggestion]), its icon and the steps that its page runs ([shelfGroup]). */
abstract class AdRequest {
    open val iconRes: Int = 0

    abstract fun createDefaultConfig(): Suggestion

    abstract fun buildSections(): ShelfGroup

    val currentSuggestion: Suggestion by lazy { createDefaultConfig() }

    val shelfGroup: ShelfGroup? by lazy { buildSections() }

    /** Whether the scene's popup is due, after [checkReady] has gathered what it needs. */
    open fun shouldShow(context: Any?): Boolean = true

    open suspend fun checkReady(context: Any?): Boolean = true
}
