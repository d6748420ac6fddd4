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

    override val closeView: View
        get() = binding.closeView

    override val titleView: TextView
        get() = binding.titleView

    override val iconView: ImageView
        get() = binding.iconView

    override val descriptionView: TextView
        get() = binding.descriptionView

    override val container: ViewGroup
        get() = binding.container

    override val imageView: ImageView
        get() = binding.imageView

    override fun buildContent(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = LottieItemBinding.inflate(inflater, parent, false)

        with(binding.lottieView) {
            setImageAssetsFolder(StringCodec.decode(byteArrayOf(), 74))
            setAnimation(StringCodec.decode(byteArrayOf(), 168))
            setRepeatCount(-1)
            oO00OO00()
        }

        return binding.root
    }
}
