/*
 * Renders a banner like the primary holder, but from a smaller binding. It does not override
 * getDescriptionView, so that view comes from the base renderer. Its getters also depend on
 * buildContent having assigned the lateinit binding first.
 */
package app.ui.items.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.banner.render.BaseBannerRenderer
import app.chat.presenter.binding.SecondaryItemBinding
import app.ad.model.AdInfo

class SecondaryItemHolder : BaseBannerRenderer() {
    lateinit var binding: SecondaryItemBinding

    override fun getContainer(): ViewGroup = binding.container
    override fun getImageView(): ImageView = binding.imageView
    override fun getTitleView(): TextView? = binding.titleView
    override fun getButtonView(): TextView? = binding.buttonView
    override fun getCloseView(): View? = binding.closeView

    /**
     * Each call inflates a new binding and replaces the previous one, so the getters then return
     * views from the latest layout only.
     */
    override fun buildContent(context: Context, container: ViewGroup, adInfo: AdInfo): View {
        binding = SecondaryItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
