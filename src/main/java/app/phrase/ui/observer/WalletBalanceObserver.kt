/*
 * Shows each emitted value as the wallet balance on the fragment's toolbar.
 */
package app.phrase.ui.observer

import com.mc.cpyr.module_phrase.ui.PhraseFragment
import support.lifecycle.LiveDataObserver

class WalletBalanceObserver<T>(private val fragment: PhraseFragment) :
    LiveDataObserver<T> {
    override fun onChanged(newValue: T) {
        // The cast throws if an emitted value is not a Float.
        val balance = newValue as Float
        val headerToolbar =
            fragment.binding.toolbar
        headerToolbar.setWalletBalance(balance)
    }
}
