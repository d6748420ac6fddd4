/*
 * After five seconds, swaps the fragment's overlay for a fresh animation on the entry view and
 * reveals the selected badge.
 */
package app.phrase.ui.observer

import app.timing.Badge
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

suspend fun delayedRefresh(fragment: PhraseFragment) {
    delay(5000)
    fragment.removeOverlay()
    fragment.findEntryView()?.let {
        fragment.overlayView =
            fragment.overlay.showAnimation(
                fragment.binding.layout, it)
        val badge: Badge? = fragment.viewModel.findSelectedItem()
        if (badge != null) {
            badge.visible = true
            // The badge's level is used as the adapter position to refresh.
            fragment.adapter?.notifyItemChanged(badge.level)
        }
    }
}
