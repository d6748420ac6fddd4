package app.camera.progress

import app.animation.transition.AnimationEvent
import app.text.codec.ByteStringCodec
import core.lifecycle.LiveDataObserver

class ProgressObserver<T>(private val owner: FragmentHolder) : LiveDataObserver<T?> {

    override fun onChanged(event: T?) {
        event as AnimationEvent
        if (event.hasText()) {
            event.text?.let {
                try {
                    val percentage = it.toFloat().toInt()
                    val progressText = AdDialogFragment.getBinding(owner.fragment).progressText
                    progressText.text = "$percentage%"
                    val progressBar = AdDialogFragment.getBinding(owner.fragment).progressBar
                    progressBar.progress = percentage
                } catch (e: Exception) {
                    AdDialogFragment.getAppComponent().log(ByteStringCodec.decode(byteArrayOf(), 182) + e.message)
                    val progressBar = AdDialogFragment.getBinding(owner.fragment).progressBar
                    progressBar.progress = 10
                }
            }
        } else {
            if (event.isEnd()) {
                owner.fragment.timerFinished = true
                AdDialogFragment.checkAndDismiss(owner.fragment)
            }
        }
    }

}
