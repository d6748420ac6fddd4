/*
 * Holds the state behind the news feed: a FeedbackCoroutine behind a Lazy, an optional label and
 * one NewsEventListener. buildParams obtains DPWidgetNewsParams, calls allowDetailShowLock(true)
 * and attaches that listener. As a result, every params object built from the same holder reports
 * to the same listener instance. Each listener override first calls its super implementation, then
 * passes two decoded strings to ScreenKey.i.
 */
package app.news.feed

import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import app.base.ApiViewModel
import app.router.fragment.ScreenKey
import app.screen.feedback.FeedbackCoroutine
import app.strings.StringDecoder
import app.popup.config.PopupConfig
import previewThread.common.util.delegate.CoroutineUtils

/**
 * 新闻参数
 */
class NewsParamsHolder : ApiViewModel() {

    companion object {
        init {
            // Decoded at class initialisation; the result is not used.
            PopupConfig.decode(byteArrayOf(), 211)
        }
    }

    /**
     * The factory lambda builds the FeedbackCoroutine, and callers reach it through the Lazy's
     * value.
     */
    val viewModel: Lazy<FeedbackCoroutine> = CoroutineUtils.ModelFactory {
        FeedbackCoroutine()
    }

    /**
     * Created once per holder and shared by every params object that buildParams returns.
     */
    private val listener = NewsEventListener()

    var label: String? = null

    fun buildParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            allowDetailShowLock(true)
            listener(listener)
        }
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * enclosing holder.
     */
    class NewsEventListener : IDPNewsListener() {

        override fun onDPNewsDetailEnter(data: Map<String, Any?>?) {
            super.onDPNewsDetailEnter(data)
            ScreenKey.i(
                StringDecoder.decode(byteArrayOf(), 32),
                PopupConfig.decode(byteArrayOf(), 161)
            )
        }

        override fun onDPNewsDetailExit(data: Map<String, Any?>?) {
            super.onDPNewsDetailExit(data)
            ScreenKey.i(
                PopupConfig.decode(byteArrayOf(), 72),
                PopupConfig.decode(byteArrayOf(), 93)
            )
        }

        override fun onDPNewsItemClick(data: Map<String, Any?>?) {
            super.onDPNewsItemClick(data)
            ScreenKey.i(
                PopupConfig.decode(byteArrayOf(), 121),
                StringDecoder.decode(byteArrayOf(), 134)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            ScreenKey.i(
                PopupConfig.decode(byteArrayOf(), 15),
                StringDecoder.decode(byteArrayOf(), 114)
            )
        }

        override fun onDPVideoPlay(data: Map<String, Any?>?) {
            super.onDPVideoPlay(data)
            ScreenKey.i(
                StringDecoder.decode(byteArrayOf(), 235),
                PopupConfig.decode(byteArrayOf(), 131)
            )
        }
    }
}
