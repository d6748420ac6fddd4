package lottery.ui.callbacks

import androidx.lifecycle.Observer
import app.animation.transition.AnimationEvent
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.ooO0o0Oo

internal class UserGoldObserver<T>(private val owner: WalletWrapper) : Observer<T> {
    override fun onChanged(value: T) {
        value as AnimationEvent<T>
        if (value.hasText())
            owner.fragment.requireBinding().walletView.setUserGold(
                value.text?.let { ooO0o0Oo.oo0OO0O0(it) } ?: 0F
            )
    }
}
