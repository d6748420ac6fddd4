/*
 * Supplies a layout to the banner renderer: buildContent inflates the binding, and the getters
 * hand its container, image, button, close and title views to the base class.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.main.ui.databinding.HighlightHost

import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer

class PageViewHolder : BaseBannerRenderer() {

    /**
     * Set only in buildContent, and every getter reads it, so calling one first throws.
     */
    lateinit var binding: HighlightHost

    override fun buildContent(
        context: Context, group: ViewGroup, info: AdInfo
    ): View {
        // Inflated with attachToRoot false, so the returned root is left for the caller to add.
        binding = HighlightHost.inflate(
            LayoutInflater.from(context), group, false
        )
        return binding.root
    }

    override fun getContainer(): ViewGroup? {
        return binding.adContainer
    }

    override fun getImageView(): ImageView? {
        return binding.adImage
    }

    override fun getButtonView(): TextView? {
        return binding.adButton
    }

    override fun getCloseView(): View? {
        return binding.adClose
    }

    override fun getTitleView(): TextView? {
        return binding.adTitle
    }

}
