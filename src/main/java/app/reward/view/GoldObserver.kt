package app.reward.view

import app.animation.transition.AnimationEvent
import base.lifecycle.LiveDataObserver

class GoldObserver<T>(val host: ObserveLiveDataLambda) :LiveDataObserver<T> {



    override fun onChanged(t: T) {
        (t as AnimationEvent).let {
            if (it.hasText())
                host.goldView.getMyselfGold().text= it.text+""
        }



    }
}
