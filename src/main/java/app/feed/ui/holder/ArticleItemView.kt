/*
 * Renders an AdInfo banner for BaseBannerRenderer using the ArticleItemBinding layout.
 * buildContent inflates the layout and stores the binding, and each getter returns one of its
 * views, so every getter returns null until buildContent has run.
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
import app.main.feed.list.databinding.ArticleItemBinding

class ArticleItemView :  BaseBannerRenderer() {


    var binding : ArticleItemBinding ?= null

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
        // Each call replaces the stored binding, so the getters reflect the most recently built
        // view.
        binding = ArticleItemBinding.inflate(inflater, parent, false)

        return binding?.root!!
    }

    override fun getContainer(): ViewGroup? {
        return binding?.container
    }

    override fun getButtonView(): TextView? {
        return binding?.buttonView
    }

    override fun getImageView(): ImageView? {
        return binding?.imageView
    }
}
