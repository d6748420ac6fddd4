package app.ui.items.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.banner.render.BaseBannerRenderer
import app.chat.presenter.binding.SecondaryItemBinding
import ad.splash.loader.ClickTargetType.AdInfo

class SecondaryItemHolder : BaseBannerRenderer() {
    lateinit var binding: SecondaryItemBinding

    override val container: ViewGroup get() = binding.container
    override val imageView: ImageView get() = binding.imageView
    override val titleView: TextView? get() = binding.titleView
    override val buttonView: TextView? get() = binding.buttonView
    override val closeView: View? get() = binding.closeView

    override fun buildContent(context: Context, container: ViewGroup, adInfo: AdInfo): View {
        binding = SecondaryItemBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
}
