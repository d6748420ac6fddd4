/*
 * Turns integer load-state changes into a fly animation that ends at the toolbar wallet icon,
 * played inside the fragment's layout.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import app.ui.flyanim.FlyAnimationHelper
import com.mc.cpyr.module_phrase.ui.PhraseFragment

// State 1 flies from the fragment's target view, state 2 from the binding's source view
class LoadStateObserver<T>(private val fragment: PhraseFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Null or any state other than 1 and 2 leaves the screen unchanged, and a value that is
        // not an Int makes this cast throw.
        val state = value as Int?
        when (state) {
            1 -> {
                val view = fragment.findEntryView()
                FlyAnimationHelper.startFlight(fragment.binding.layout, view, fragment.binding.toolbar.walletView.binding.ivIcon,5, null)
            }
            2 -> {
                FlyAnimationHelper.startFlight(fragment.binding.layout, fragment.binding.confirmButton, fragment.binding.toolbar.walletView.binding.ivIcon,5, null)
            }

        }
    }
}
