/*
 * Renders a banner by inflating a layout binding and handing its views to the base renderer
 * through overridden getters. buildContent must run first because it assigns the lateinit binding.
 * Every getter reads that binding, so an earlier call throws UninitializedPropertyAccessException.
 */
package app.ui.items.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.banner.render.BaseBannerRenderer
import app.chat.presenter.binding.PrimaryItemBinding
import app.ad.model.AdInfo

class PrimaryItemHolder : BaseBannerRenderer() {
    lateinit var binding: PrimaryItemBinding

    override fun getContainer(): ViewGroup = binding.container
    override fun getImageView(): ImageView = binding.imageView
    override fun getTitleView(): TextView? = binding.titleView
    override fun getDescriptionView(): TextView? = binding.descriptionView
    override fun getButtonView(): TextView? = binding.buttonView
    override fun getCloseView(): View? = binding.closeView

    override fun buildContent(context: Context, container: ViewGroup, adInfo: AdInfo): View {
        // Passing false as attachToParent returns the root unattached, so attaching it is left to
        // whoever calls buildContent.
        binding = PrimaryItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
