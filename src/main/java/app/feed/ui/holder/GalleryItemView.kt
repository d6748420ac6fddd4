/*
 * Renders an AdInfo banner for BaseBannerRenderer using the GalleryItemBinding layout.
 * buildContent inflates the layout and keeps the binding that every getter reads, so the getters
 * return null before buildContent runs.
 */
package app.feed.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer
import app.main.feed.list.databinding.GalleryItemBinding

class GalleryItemView :  BaseBannerRenderer() {


    var binding : GalleryItemBinding ?= null

    override fun getCloseView(): View? {
       return binding?.closeView
    }

    override fun getTitleView(): TextView? {
       return binding?.titleView
    }

    override fun buildContent(
        context: Context,
        parent: ViewGroup,
        data: AdInfo
    ): View {

        val inflater = LayoutInflater.from(context)
        // Each call replaces the stored binding and the views that the getters expose.
        binding = GalleryItemBinding.inflate(inflater, parent, false)

        return binding?.root!!
    }

    override fun getContainer(): ViewGroup? {
        // The container handed to the base renderer is titleContainer from this layout.
        return binding?.titleContainer
    }

    override fun getButtonView(): TextView? {
        return binding?.buttonView
    }

    override fun getImageView(): ImageView? {
        return binding?.imageView
    }
}
