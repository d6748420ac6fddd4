/*
 * A page with a top and a bottom ad slot. When its view is created, it loads both slots through
 * `SplashAdLoader` and passes each status update to a caller-supplied callback. The top ad, the
 * bottom ad and the close button all report through these callbacks. The host activity is finished
 * on certain top-ad statuses or when the close button is clicked. The ids and callbacks are plain
 * fields, so they must be set, as `newInstance` does, before the view is created.
 */
package app.ad.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import ad.splash.loader.SplashAdLoader
import app.account.session.setOnClickDebounced
import app.banner.host.ViewGroupBannerHostFactory
import app.cache.store.AppConfig
import app.chat.presenter.databinding.AdFragmentBinding
import app.media.model.ValueConsumer
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.ui.holder.ThumbnailViewHolder
import app.util.codec.StringDecoder
import app.util.crypto.XorDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.gandroidkuj.ujbctseasy.R

class AdFragment : FrameViewHolder<AdFragmentBinding>() {

    /**
     * 广告ID
     */
    var topAdId: String = ""
    /**
     * Id of the ad loaded into the bottom slot; empty unless set by the caller.
     */
    var bottomAdId: String = ""

    /**
     * 顶部广告状态
     */
    var onCloseStatus: ValueConsumer<AdStatus> = ValueConsumer { }
    /**
     * 广告状态变化
     */
    var onStatusChanged: ValueConsumer<AdStatus> = ValueConsumer { }
    override fun onBindingReleased() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): AdFragmentBinding {
        // Passing `false` leaves attaching the inflated view to the fragment machinery.
        return AdFragmentBinding.inflate(inflater, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Loads the top ad into `flTop`, bound to the view lifecycle. Every status is logged, sent
        // to `onCloseStatus`, and may finish the activity.
        SplashAdLoader.getInstance().loadAdInternal(
            topAdId,
            ViewGroupBannerHostFactory.create(binding.flTop),
            viewLifecycleOwner,
            ThumbnailViewHolder()
        ) {
            val logger = AppConfig.getCacheStore()
            val prefix = XorDecoder.decode(byteArrayOf(), 253)
            val bytes = ByteArray(7)
            for (i in 6 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (132 xor bytes[0].toInt()).toByte()
            logger.debug(prefix + String(bytes, Charsets.UTF_8) + ":" + it)
            onCloseStatus.accept(it.status)
            // 按状态的枚举序号判断是否关闭页面
            when (it.status.ordinal) {
                // The check depends on the order of `AdStatus` constants. For example, ordinal 4
                // finishes the activity, while ordinal 5 leaves the page open. Reordering the enum
                // changes which statuses close the page.
                4, 6, 7 -> finishActivity()
                else -> {}
            }
        }

        // Loads the bottom ad into `flBottom`. Its statuses go only to `onStatusChanged` and never
        // close the page.
        SplashAdLoader.getInstance().loadAdInternal(
            bottomAdId,
            ViewGroupBannerHostFactory.create(binding.flBottom),
            viewLifecycleOwner
        ) {
            AppConfig.getCacheStore().debug(
                StringDecoder.decode(byteArrayOf(), 104) + it
            )
            onStatusChanged.accept(it.status)
            // For ordinal 3, the bottom slot's background is set to `R.color.iac`.
            if (it.status.ordinal == 3) {
                binding.flBottom.setBackgroundResource(R.color.iac)
            }

        }

        // The close button reports `CLOSE` through the same callback as the top ad, then finishes
        // the activity. Debouncing keeps a burst of taps from doing this more than once.
        binding.ivClose.setOnClickDebounced {
            onCloseStatus.accept(AdStatus.CLOSE)
            finishActivity()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            XorDecoder.decode(byteArrayOf(), 102)
        }

        /** The ad page: [onCloseStatus] hears the top ad and the close button, [onStatusChanged] the bottom ad. */
        fun newInstance(
            topAdId: String,
            bottomAdId: String,
            onCloseStatus: ValueConsumer<AdStatus>,
            onStatusChanged: ValueConsumer<AdStatus>
        ): AdFragment = AdFragment().also {
            it.topAdId = topAdId
            it.bottomAdId = bottomAdId
            it.onCloseStatus = onCloseStatus
            it.onStatusChanged = onStatusChanged
        }

        /**
         * Does nothing when the fragment has no activity.
         */
        fun AdFragment.finishActivity() {
            activity?.finish()
        }
    }
}
