/*
 * Runs a view's close countdown: ticks show then decrement its seconds counter; finish hides the
 * text, shows the close image and enables the view.
 */
package app.reward.view

import android.os.CountDownTimer
import android.view.View
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import base.strings.StringDecoder

class CloseCountDownTimer(private val view: CountDownCloseView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        view.log.debug(StringDecoder.decode(byteArrayOf(), 77))
        view.textView.visibility= View.GONE
        view.closeImage.visibility= View.VISIBLE
        cancel()
        view.isEnabled=true
    }

    override fun onTick(millisUntilFinished: Long) {
        view.log.debug(StringDecoder.decode(byteArrayOf(),195) +millisUntilFinished)
        // The value shown is read before the decrement, so the first tick shows the starting
        // count.
        view.textView.text= view.countDownSeconds.toString()
        view.countDownSeconds--

    }
}
