/*
 * Observes animation events to drive the progress dialog's percentage text and bar. An event with
 * text is parsed as a percentage. An event without text that reports its end marks the dialog's
 * timer as finished and asks the dialog to check whether to dismiss.
 */
package app.camera.progress

import app.animation.transition.AnimationEvent
import app.text.codec.ByteStringCodec
import support.lifecycle.LiveDataObserver

class ProgressObserver<T>(private val owner: FragmentHolder) : LiveDataObserver<T?> {

    override fun onChanged(event: T?) {
        event as AnimationEvent
        if (event.hasText()) {
            event.text?.let {
                try {
                    // The text is parsed as a float and then truncated, so "42.7" gives 42 and
                    // shows "42%". Non-numeric text throws into the catch below.
                    val percentage = it.toFloat().toInt()
                    val progressText = owner.fragment.binding.progressText
                    progressText.text = "$percentage%"
                    val progressBar = owner.fragment.binding.progressBar
                    progressBar.progress = percentage
                } catch (e: Exception) {
                    // On a parse failure the error message is logged and the bar falls back to 10.
                    AdDialogFragment.logger.log(ByteStringCodec.decode(byteArrayOf(), 182) + e.message)
                    val progressBar = owner.fragment.binding.progressBar
                    progressBar.progress = 10
                }
            }
        } else {
            if (event.isEnd()) {
                owner.fragment.timerFinished = true
                owner.fragment.checkAndDismiss()
            }
        }
    }

}
