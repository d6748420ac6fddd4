/*
 * Renders an ad banner item: buildContent inflates the Nc3Binding layout and keeps the binding,
 * and the getter overrides hand its child views (close, title, container, button, media) to
 * BaseBannerRenderer. Before buildContent runs, every getter returns null, and each later call
 * replaces the views they return.
 */
package app.feed.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.apiimpl.news.databinding.Nc3Binding
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer

class NewsItemView : BaseBannerRenderer() {
    private var binding : Nc3Binding? = null

    override fun getCloseView(): View? {
        return binding?.adInfoView
    }

    override fun getTitleView(): TextView? {
        return binding?.titleView
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the caller must
     * add the returned root itself; data is not read here.
     */
    override fun buildContent(context: Context, parent: ViewGroup, data: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        val inflate = Nc3Binding.inflate(inflater, parent, false)
        this.binding = inflate

        val rootView = inflate.root
        return rootView
    }

    override fun getContainer(): ViewGroup? {
        return binding?.container
    }

    override fun getButtonView(): TextView? {
        return binding?.buttonView
    }

    override fun getImageView(): ImageView? {
        return binding?.mediaView
    }
}
