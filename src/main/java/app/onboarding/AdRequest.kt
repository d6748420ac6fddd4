package app.onboarding

import androidx.fragment.app.Fragment
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.media.model.BiConsumer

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

    /** The scene's result page, which hands the page and its outcome to [callback]; none by default. */
    open fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment? = null
}
