/*
 * Supplies the base banner renderer with a view tree inflated from ItemBinding, then hands out its
 * child views through the getter overrides, which all read the binding that buildContent stores.
 */
package app.ui.animation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer
import app.chat.presenter.ItemBinding

class ItemViewHolder : BaseBannerRenderer() {
    /**
     * Set only in buildContent, so any getter called before it throws
     * UninitializedPropertyAccessException; each later call replaces the binding.
     */
    lateinit var binding: ItemBinding
    override fun buildContent(context: Context, container: ViewGroup, ad: AdInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false applies container's layout params without attaching, leaving the caller to
        // add the returned root.
        binding = ItemBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun getCloseView(): View = binding.closeView
    override fun getContainer(): ViewGroup = binding.container
    override fun getImageView(): ImageView = binding.imageView
    override fun getTitleView(): TextView = binding.titleView
    override fun getDescriptionView(): TextView = binding.descriptionView
    override fun getButtonView(): TextView = binding.buttonView
    override fun getIconView(): ImageView = binding.iconView

}
