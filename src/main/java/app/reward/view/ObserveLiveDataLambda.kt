/*
 * A function object that, given live data of animation events, subscribes a GoldObserver to it for
 * the ad host's lifecycle.
 */
package app.reward.view

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.MutableLiveData
import app.animation.transition.AnimationEvent
import support.live.AdHost

class ObserveLiveDataLambda(val owner: AdHost, val goldView: MySelfGoldView, scale: Float) :
    (MutableLiveData<AnimationEvent>) -> Unit {


    override fun invoke(any: MutableLiveData<AnimationEvent>): Unit {
        any.observe(owner, GoldObserver(this))
    }

}
