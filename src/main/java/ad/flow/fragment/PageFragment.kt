/*
 * An ad page fragment: newFragment sets its position key and status observer, and once the view
 * exists, the splash ad loader shows that position's ad in the binding's ad container. The loader
 * is tied to the view's lifecycle and passes each status on. The close view's debounced click
 * handler is attached when the binding is made.
 */
package ad.flow.fragment

import ad.splash.loader.SplashAdLoader
import ad.status.StatusObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.session.setOnClickDebounced
import app.banner.host.ViewGroupBannerHostFactory
import app.frame.ui.base.fragment.binding.FrameViewHolder
import app.proxy.core.page.layout.binding.AdCloseBinding
import app.ui.holder.ThumbnailViewHolder
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * The route step's ad page ([FlowFragmentProvider]): shows the ready ad of its position in its container and hands
 * each of the ad's statuses to its observer; the close button ([ViewClickHandler]) closes the page.
 */
class PageFragment : FrameViewHolder<AdCloseBinding>() {
    /**
     * Set only by newFragment, as is observer.
     */
    private var placementKey = ""
    private var observer: StatusObserver? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdCloseBinding =
        AdCloseBinding.inflate(inflater, container, false).also { it.closeView.setOnClickDebounced(ViewClickHandler(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback reads observer at each status, so while it is null the statuses are
        // dropped.
        SplashAdLoader.getInstance().loadAdInternal(
            placementKey,
            ViewGroupBannerHostFactory.create(binding.adContainer),
            viewLifecycleOwner,
            ThumbnailViewHolder()
        ) { observer?.onChanged(it.status) }
    }

    fun finishPage() {
        // Finishes the whole host activity, not only this fragment, and does nothing once the
        // fragment is detached and activity is null.
        activity?.finish()
    }

    companion object {
        fun newFragment(placementKey: String, observer: StatusObserver, @Suppress("UNUSED_PARAMETER") flowPath: FlowPath): PageFragment =
            PageFragment().also {
                it.placementKey = placementKey
                it.observer = observer
            }
    }
}
