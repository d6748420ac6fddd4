/*
 * Supplies the layout for a banner drawn by BaseBannerRenderer. buildContent inflates
 * ItemViewBinding into parent without attaching it and returns its root, and each getter returns
 * one view from that binding. Because binding is lateinit, the getters throw until buildContent
 * has run, so the renderer must call buildContent first.
 */
package app.feature.main.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer
import app.feature.main.ui.binding.ItemViewBinding

class ItemViewHolder : BaseBannerRenderer() {

    lateinit var binding: ItemViewBinding

    override fun getCloseView(): View = binding.closeView

    override fun getTitleView(): TextView = binding.titleView

    override fun getIconView(): ImageView = binding.iconView

    override fun getDescriptionView(): TextView = binding.descriptionView

    override fun getContainer(): ViewGroup = binding.container

    override fun getButtonView(): TextView = binding.buttonView

    override fun buildContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        binding = ItemViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
