/*
 * Passes a WebView download request to a downloader service looked up through the router. Before
 * that, it rejects a request whose URL is null or empty, or whose content length is zero. Each
 * rejection is logged as an error and nothing is downloaded, as is a missing service.
 */
package app.web.bridge

import android.webkit.DownloadListener
import app.base.core.kit.log.output.EventLogger
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.support.text.codec.impl.TextDecoder
import com.tz.gg.pipe.web.IDownloader
import common.codec.StringDecoder

class DownloadStartListener : DownloadListener {
    /**
     * Resolved once, on first access; if the route yields no IDownloader, the value stays null for
     * all later downloads.
     */
    private val downloader: IDownloader? by lazy {
        AppRouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 140)).navigation() as? IDownloader
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.orEmpty().isEmpty()) {
            EventLogger.error(TextDecoder.decode(byteArrayOf(), 95))
            return
        }

        // Only a length of exactly zero is rejected; negative lengths pass through to the
        // download.
        if (contentLength == 0L) {
            EventLogger.error(StringDecoder.decode(byteArrayOf(), 210))
            return
        }

        if (downloader != null) {
            EventLogger.debug(StringDecoder.decode(byteArrayOf(), 244) + url + "]")
            // The !! holds because orEmpty above also turns a null URL into an empty one and
            // returns early.
            downloader?.download(url!!)
        } else {
            EventLogger.error(StringDecoder.decode(byteArrayOf(), 120))
        }
    }
}
