/*
 * Sets the header's gold value from animation events that carry text, parsing the text as a float
 * and using 0 when it is null.
 */
package lottery.ui.callbacks

import androidx.lifecycle.Observer
import app.animation.transition.AnimationEvent
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import util.ktx.text.number.toSafeFloat

internal class UserGoldObserver<T>(private val owner: LotteryFragment) : Observer<T> {
    override fun onChanged(value: T) {
        value as AnimationEvent
        if (value.hasText())
            owner.requireBinding().header.setUserGold(
                value.text?.toSafeFloat() ?: 0F
            )
    }
}
