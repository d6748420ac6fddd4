package app.phrase.ui.observer

import app.timing.Badge
import async.core.internal.support.CoroutineUtils
import com.mc.cpyr.module_phrase.ui.PhraseFragment

suspend fun delayedRefresh(fragment: PhraseFragment) {
    CoroutineUtils.delay(5000)
    fragment.refreshPhraseCount()
    fragment.anchorView()?.let {
        fragment.animationOverlay =
            fragment.overlayLiveData.value.showAnimation(
                fragment.binding.layout, it)
        val badge: Badge? = fragment.phraseAdapter().selectedBadge()
        if (badge != null) {
            badge.visible = true
            fragment.adapter?.notifyItemChanged(badge.level)
        }
    }
}
