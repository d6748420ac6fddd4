package app.onboarding

import androidx.fragment.app.Fragment
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.media.model.BiConsumer
import app.media.model.ValueConsumer
import app.ui.home.detail.MainPageFragment

/** A scene of the popups: its card ([currentSuggestion]), its icon and the steps that its page runs ([shelfGroup]). */
abstract class AdRequest {
    open val iconRes: Int = 0

    /** Order among the scenes that are due (the popup factory sorts them by it). */
    open val priority: Int = 0

    abstract fun createDefaultConfig(): Suggestion

    /** The steps of the scene's step page; none by default (a scene whose own page ends the popup). */
    open fun buildSections(): ShelfGroup? = null

    val currentSuggestion: Suggestion by lazy { createDefaultConfig() }

    val shelfGroup: ShelfGroup? by lazy { buildSections() }

    /** What the scene's result page shows: its card (its id, title, text and button texts). */
    fun resultInfo(): Suggestion = currentSuggestion

    /** Whether the scene's popup is due, after [checkReady] has gathered what it needs. */
    open fun shouldShow(context: Any?): Boolean = true

    open suspend fun checkReady(context: Any?): Boolean = true

    /** The scene's result page, which hands the page and its outcome to [callback]; none by default. */
    open fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment? = null

    /** The popup's step page: runs the scene's steps ([shelfGroup]) and waits for the ad, then hands its outcome on. */
    open fun createSplashFragment(callback: BiConsumer<Fragment, Boolean>): Fragment =
        MainPageFragment().also { it.pendingCallback = callback }

    /** The popup's step-3 page, which reports its ad's statuses to [observer]; none by default. */
    open fun createStepFragment(observer: ValueConsumer<Any?>): Fragment? = null

    /** Where the scene shows its messages. */
    fun host(): SceneHost = SceneHost
}
