/*
 * Builds a banner view whose layout holds a Lottie animation that starts looping as soon as the
 * view is built. Every getter reads the lateinit binding and so needs buildContent to have run
 * first; getIconView and getImageView return two separate views.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.text.codec.impl.StringCodec
import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer
import app.ui.template.databinding.LottieItemBinding

class LottieViewHolder : BaseBannerRenderer() {

    lateinit var binding: LottieItemBinding

    override fun getCloseView(): View = binding.closeView

    override fun getTitleView(): TextView = binding.titleView

    override fun getIconView(): ImageView = binding.iconView

    override fun getDescriptionView(): TextView = binding.descriptionView

    override fun getContainer(): ViewGroup = binding.container

    override fun getImageView(): ImageView = binding.imageView

    override fun buildContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = LottieItemBinding.inflate(inflater, parent, false)

        with(binding.lottieView) {
            // The image folder is set before the animation so that images the animation references
            // resolve against that folder.
            setImageAssetsFolder(StringCodec.decode(byteArrayOf(), 74))
            setAnimation(StringCodec.decode(byteArrayOf(), 168))
            // -1 is Lottie's infinite repeat count, so playback loops until it is stopped.
            setRepeatCount(-1)
            playAnimation()
        }

        return binding.root
    }
}
