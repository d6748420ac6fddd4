/*
 * Shows an ad in the layout's adContainer and closes the host activity when the ad reports a
 * click, close or skip, or when the close view is tapped. The placement is kept in the arguments
 * bundle. The status callback is a plain field that starts as a no-op, so create() is the way to
 * set both. Each loader status reaches the callback before the close decision.
 */
package ad.close.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.media.model.ValueConsumer
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.ui.holder.ThumbnailViewHolder
import app.proxy.core.page.layout.binding.AdCloseBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder
import core.framework.ui.base.page.host.PageHostActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdCloseFragment : FrameViewHolder<AdCloseBinding>() {

    /**
     * Returns an empty string when there are no arguments or no stored value.
     */
    internal var placement: String //广告位，存于 arguments，页面重建后仍在
        get() = arguments?.getString(PLACEMENT_KEY, "") ?: ""
        set(value) = requireArguments().putString(PLACEMENT_KEY, value)
    /**
     * Kept only in memory, not in arguments, so a fragment recreated by the system starts with
     * this no-op again.
     */
    internal var statusCallback: ValueConsumer<AdStatus> = AdStatusNoop

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): AdCloseBinding {
        // Inflated unattached so the fragment framework adds the root itself. The close view is
        // wired here, so taps work as soon as the view exists.
        return AdCloseBinding.inflate(inflater, group, false)
            .also { it.closeView.setOnClickListener(CloseClickListener(this)) }
    }

    fun onStatusEmpty() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val container: FrameLayout = binding.adContainer
        //在容器中加载广告，并把广告状态转给回调
        SplashAdLoader.getInstance().loadAdInternal(
            placement,
            ViewGroupBannerHostFactory.create(container),
            viewLifecycleOwner,
            ThumbnailViewHolder()
        ) { result ->
            statusCallback.accept(result.status)
            // Example: DISPLAY only reaches the callback, while SKIP reaches the callback and then
            // finishes the host.
            when (result.status) {
                //点击、关闭或跳过时关闭页面
                AdStatus.CLICK, AdStatus.CLOSE, AdStatus.SKIP -> closeHostActivity(this@AdCloseFragment)
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        private const val PLACEMENT_KEY = "placement"

        init {
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 236).toByte()
            String(bytes, Charsets.UTF_8)
        }

        fun create(placement: String, statusCallback: ValueConsumer<AdStatus>): AdCloseFragment
        {
            return AdCloseFragment().apply {
                // Arguments must exist before the placement assignment, because that setter calls
                // requireArguments() and would throw otherwise.
                this.arguments = Bundle()
                this.placement = placement
                this.statusCallback = statusCallback
            }
        }

        //关闭当前承载的Activity
        internal fun closeHostActivity(fragment: AdCloseFragment) {
            (fragment.activity as? PageHostActivity).also {
                // also() passes on the cast result, so the elvis branch runs only when the
                // activity is missing or is not a PageHostActivity. A missing activity makes
                // finish() do nothing.
                if (it != null) {
                    it.finishPageSetup()
                }
            } ?: run {
                fragment.activity?.finish()
            }
        }
    }

    //默认的空状态回调
    internal object AdStatusNoop : ValueConsumer<AdStatus> {
        /**
         * Ignores every status, including null.
         */
        override fun accept(status: AdStatus?) {

        }
    }
}
