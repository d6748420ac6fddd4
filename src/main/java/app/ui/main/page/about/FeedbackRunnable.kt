package app.ui.main.page.about

import androidx.lifecycle.lifecycleScope
import app.cache.mapping.AppProxy
import app.lifecycle.BackgroundActivityCloser
import app.web.bridge.RouteLauncher
import app.lib.common.arch.util.log.EventLogger
import app.text.codec.bytes.decode.TextDecoder
import app.text.concat.bytes.ByteArrayTextReaderC
import app.tools.debug.log.config.level.LogLevel
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import oO00OO00.o0O00o.ooOo0Oo_2
import okio.ByteString.Companion.toByteString
import app.coroutines.core.ScopeFactory

class FeedbackRunnable(private val fragment: AboutFragment) : Runnable {

    override fun run() {
        BackgroundActivityCloser.getInstance().enabled = false
        fragment.lifecycleScope.launch {
            val dataHosts = ScopeFactory.adLogHolder
            val config = AppProxy
            val params = listOf(
                TextDecoder.decode(byteArrayOf(), 216) + "=" + config.appVersion,
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 243) + "=" + config.channel,
                TextDecoder.decode(byteArrayOf(), 11) + "=" + config.deviceId
            ).joinToString(TextDecoder.decode(byteArrayOf(), 252), transform = { it })
            if (LogLevel.isEnabled(1)) {
                EventLogger.log(ByteArrayTextReaderC.prefixWith(byteArrayOf(), 205, StringBuilder(), params))
            }
            // The joined parameters travel as URL-safe Base64
            val extraParams = params.toByteArray().toByteString().base64Url()
            if (LogLevel.isEnabled(1)) {
                EventLogger.log(ByteArrayTextReaderC.joinWith(byteArrayOf(), 242, StringBuilder(), extraParams))
            }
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
