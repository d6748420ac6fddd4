/*
 * Callback that ignores its Int argument, shows the scratch view, then replays the fragment's
 * entry animation.
 */
package mirorio.ui.action

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class FragmentRefreshAction(private val owner:HighlightHost):(Int) -> Unit {
    override fun invoke(p1: Int) {
        MirorioFragment.showScratchView(owner.fragment)
        owner.fragment.playEntryAnimation()
    }
}
