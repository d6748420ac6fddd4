package app.ui.flyanim

import android.view.ViewGroup
import android.widget.ImageView
import base.livedata.StateLiveData
import base.owner.host.LifecycleHost
import kotlin.jvm.functions.Function1

class AnimatedImageObserver(
    val lifecycleOwner:LifecycleHost,
    val updateListener: FlyListener,
    val imageView: ImageView,
    val startPosition: Bounds,
    val endPosition: Bounds,
    val container:ViewGroup,
    duration:Long
):Function1<StateLiveData<*>,Unit> {

    override fun invoke(data: StateLiveData<*>) {
        data.observe(this.lifecycleOwner, FlyUpdateObserver(this))
    }

}
