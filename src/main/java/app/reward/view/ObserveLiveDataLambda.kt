package app.reward.view

import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import base.lifecycle.AdHost
import base.lifecycle.ObservableLiveData

class ObserveLiveDataLambda(val owner: AdHost, val goldView: MySelfGoldView, scale: Float) :
    (ObservableLiveData<Any>) -> Unit {


    override fun invoke(any: ObservableLiveData<Any>): Unit {
        any.observe(owner, GoldObserver(this))
    }

}
