/*
 * Turns an incoming intent's URI path into a navigation, then always closes itself. Paths with at
 * least three segments are matched by their second segment against DeepLinkAd positions and sent
 * through ARouter with two string extras. Shorter paths are looked up in KeyValueCache, and a
 * non-empty result is used as a route through Router. Every branch ends in finish(), so the
 * activity never stays on screen.
 */
package app.deeplink

import com.tz.gg.kits.deeplink.DeepLinkAd
import app.cache.keyvalue.KeyValueCache
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import core.text.codec.bytes.decoder.ByteStringDecoder
import app.log.EventLogger
import core.framework.ui.base.page.host.PageHostActivity
import core.ui.base.kit.page.activity.router.Router
import core.ui.base.kit.page.state.StateHolder
import strings.codec.StringDecoder

class DeepLinkActivity: PageHostActivity() {
    override fun onPageCreate() {
        val path = intent.data?.path
        // A null or empty path logs an error and closes at once, before any splitting.
        if (path.isNullOrEmpty()) {
            EventLogger.create(StringDecoder.decode(byteArrayOf(), 244)).error(StringDecoder.decode(byteArrayOf(), 10))
            finish()
            return
        }
        val logger = EventLogger.create(StringDecoder.decode(byteArrayOf(), 244))
        logger.info(StringDecoder.decode(byteArrayOf(), 145) + path)
        val splitPath = path.split(StringDecoder.decode(byteArrayOf(), 178))
        // Index 0 is never read; index 1 selects the ad and index 2 is passed on as an extra.
        if (splitPath.size >= 3) {
            EventLogger.create(StringDecoder.decode(byteArrayOf(), 244)).info(
                ByteStringDecoder.decode(byteArrayOf(), 209) + splitPath[1]
                        + ByteStringDecoder.decode(byteArrayOf(), 4) + splitPath[2]
            )
            // The first enum entry whose position equals segment 1 wins, and the return skips the
            // no-match log below.
            for (ad in DeepLinkAd.values()) {
                if (ad.position == splitPath[1]) {
                    AppRouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 90))
                        .withString(StringDecoder.decode(byteArrayOf(), 32), ad.position)
                        .withString(ByteStringDecoder.decode(byteArrayOf(), 179), splitPath[2])
                        .navigation()
                        finish()
                        return
                }
            }
            // No entry matched, so the full path is logged and the activity closes without
            // navigating.
            EventLogger.create(StringDecoder.decode(byteArrayOf(), 244)).info(StringDecoder.decode(byteArrayOf(), 3) + path)
            finish()
        } else {
            // Resolve the target route for this path; without one the activity just closes
            KeyValueCache.getInstance().findValue(path) {
                if (it.isNotEmpty()) {
                    // The flag is stored before navigating, so the target can read it when it
                    // opens.
                    StateHolder.instance.put(ByteStringDecoder.decode(byteArrayOf(), 226), true)
                    val router = Router(this)
                    val postcard = router.navigator.build(it)
                    // finish() runs before navigation, which uses router.baseContext rather than
                    // this activity.
                    finish()
                    postcard.navigation(router.baseContext)
                } else finish()
            }
        }
    }

    companion object

}
