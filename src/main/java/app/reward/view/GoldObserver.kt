/*
 * Mirrors text from animation events onto the gold view's label; events without text leave it
 * unchanged.
 */
package app.reward.view

import app.animation.transition.AnimationEvent
import androidx.lifecycle.Observer as LiveDataObserver

class GoldObserver<T>(val host: ObserveLiveDataLambda) :LiveDataObserver<T> {



    override fun onChanged(value: T) {
        (value as AnimationEvent).let {
            if (it.hasText())
                host.goldView.myselfGold.text= it.text+""
        }



    }
}
