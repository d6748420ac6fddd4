/*
 * Closes the held MainActivity as soon as any message arrives, ignoring the message text.
 */
package core.module.main.keepalive.prompt.receiver.listener

import app.main2.MainActivity
import com.tz.gg.kits.kl.KHReceiver

class PromptResultHandler(@JvmField val activity: MainActivity) : KHReceiver.MessageListener {
    override fun onMessage(result: String) {
        activity.finish()
    }
}
