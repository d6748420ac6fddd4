/*
 * Attaches a RedPacketAmountObserver to the given LiveData, scoped to the red-packet dialog's view
 * lifecycle.
 */
package listener

import androidx.lifecycle.MutableLiveData
import app.animation.transition.AnimationEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketLiveDataBinder(val dialog: RedPacketDialog) : (MutableLiveData<AnimationEvent>) -> Unit {

    override fun invoke(liveData: MutableLiveData<AnimationEvent>) {
        // viewLifecycleOwner throws unless the dialog's view exists, so invoke only while it does.
        liveData.observe(dialog.viewLifecycleOwner, RedPacketAmountObserver<Any?>(this))
    }
}
