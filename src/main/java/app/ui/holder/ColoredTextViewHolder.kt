/*
 * Builds a banner view from the text item layout, tints its title from a decoded color string, and
 * gives the binding's views to the base renderer through its getters. Each getter reads the
 * lateinit binding, so buildContent must run first.
 */
package app.ui.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer
import app.ui.template.databinding.TextItemBinding
import support.strings.StringDecoder

// The flag is accepted but not used by this renderer.
class ColoredTextViewHolder(
    isSecond: Boolean
) : BaseBannerRenderer() {

    lateinit var binding: TextItemBinding

    override fun getCloseView(): View? = binding.closeView

    override fun getTitleView(): TextView? = binding.titleView

    override fun getDescriptionView(): TextView? = binding.descriptionView

    override fun getContainer(): ViewGroup? = binding.container

    override fun getImageView(): ImageView? = binding.iconView

    override fun buildContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToParent false gives the root layout params from parent but
        // leaves attaching it to the caller.
        binding = TextItemBinding.inflate(inflater, parent, false)

        // parseColor throws IllegalArgumentException if the decoded text is not a color format it
        // recognizes.
        binding.titleView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 92)))

        return binding.root
    }
}
