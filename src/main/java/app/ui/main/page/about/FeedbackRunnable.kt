/*
 * Opens a feedback page that carries app details for a fragment. run first turns off the
 * BackgroundActivityCloser switch. It then launches in the fragment's lifecycle scope, joins
 * version, channel and device id as key=value pairs, and encodes them. The encoded text goes into
 * a RouteRequest for RouteLauncher. Because the coroutine lives in lifecycleScope, it is cancelled
 * if the fragment is destroyed first.
 */
package app.ui.main.page.about

import androidx.lifecycle.lifecycleScope
import app.cache.mapping.AppProxy
import app.lifecycle.BackgroundActivityCloser
import app.web.bridge.RouteLauncher
import app.base.log.EventLogger
import app.text.codec.bytes.decode.TextDecoder
import app.text.concat.bytes.ByteArrayTextReaderC
import app.toolkit.android.view.trace.tracker.ViewTracker as LogLevel
import androidx.fragment.app.Fragment as AboutFragment
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.ooOo0Oo_2
import okio.ByteString.Companion.toByteString

class FeedbackRunnable(private val fragment: AboutFragment) : Runnable {

    override fun run() {
        // The switch is cleared synchronously, before the coroutine is even scheduled.
        BackgroundActivityCloser.instance.switch = false
        fragment.lifecycleScope.launch {
            val config = AppProxy
            // Each entry is key=value, and the entries are joined by one separator. For example,
            // version 3, channel c and id d give k1=3, k2=c and k3=d, each pair split by that
            // separator.
            val params = listOf(
                TextDecoder.decode(byteArrayOf(), 216) + "=" + config.version,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 243) + "=" + config.channel,
                TextDecoder.decode(byteArrayOf(), 11) + "=" + config.deviceId
            ).joinToString(TextDecoder.decode(byteArrayOf(), 252), transform = { it })
            // Both the plain and the encoded parameters are logged only when level 1 is loggable.
            if (LogLevel.isLoggable(1)) {
                EventLogger.log(ByteArrayTextReaderC.prefixWith(byteArrayOf(), 205, StringBuilder(), params))
            }
            // The joined parameters travel as URL-safe Base64
            val extraParams = params.toByteArray().toByteString().base64Url()
            if (LogLevel.isLoggable(1)) {
                EventLogger.log(ByteArrayTextReaderC.joinWith(byteArrayOf(), 242, StringBuilder(), extraParams))
            }
            // The route's first value is built by joinWith around the encoded parameters, and the
            // other two values are fixed strings.
            RouteLauncher.openPage(
                fragment.context,
                RouteLauncher.RouteRequest(
                    ByteArrayTextReaderC.joinWith(byteArrayOf(), 50, StringBuilder(), extraParams),
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 178),
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 56)
                )
            )

        }
    }

}
