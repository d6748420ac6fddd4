package lib.scene.app.popup.ad.request

import app.onboarding.AdRequest
import app.onboarding.tips.ActionViewHolder
import app.onboarding.tips.BatteryScenesPage
import app.onboarding.tips.CacheCleaner2
import app.onboarding.tips.CountdownCard
import app.onboarding.tips.HighlightIntroPage
import app.onboarding.tips.HomeMenuProvider
import app.onboarding.tips.MenuFragment
import app.onboarding.tips.OnboardingPage
import app.onboarding.tips.OnboardingPages
import app.onboarding.tips.PageContentProvider
import app.onboarding.tips.TipsSectionProvider
import kotlinx.coroutines.Job

/**
 * The scene popups' registry: the scenes in the build, found by their scene id (their card's index). A scene keeps its
 * card and steps once made, so [refresh] makes the scenes anew and notes when.
 */
class AdRequestManager private constructor() {
    var refreshJob: Job? = null
    var lastRefreshTime = 0L
    private var scenes = loadScenes()

    fun find(id: Int): AdRequest? = scenes.firstOrNull { it.currentSuggestion.index == id }

    fun loadedRequests(): Map<Int, AdRequest> = scenes.associateBy { it.currentSuggestion.index }

    fun refresh() {
        scenes = loadScenes()
        lastRefreshTime = System.currentTimeMillis()
    }

    private fun loadScenes(): List<AdRequest> = listOf(TipsSectionProvider(), OnboardingPages(), MenuFragment(), BatteryScenesPage(), HomeMenuProvider(), OnboardingPage(), CacheCleaner2(),
        CountdownCard(), ActionViewHolder(), HighlightIntroPage(), PageContentProvider())

    companion object {
        @JvmStatic
        val instance: AdRequestManager by lazy { AdRequestManager() }
    }
}
