package app.background.holder

import android.view.ViewGroup
import android.widget.ImageView
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.background.model.ThemeItem
import app.image.loader.engine.drawable.DrawableTransitions
import app.image.request.LoadMode
import app.image.tracker.ViewTracker
import app.widget.adapter.MultiTypeAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import core.ad.listener.DefaultAdListener
import core.host.AdHost
import core.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class PhotoMultiAdapter (datas: MutableList<ThemeItem>, val callback: AdHost) :
    MultiTypeAdapter<ThemeItem, BaseViewHolder>(datas) {

    init {
        layouts.value.put(1, R.layout.d1s)
        layouts.value.put(2, R.layout.pwt)
    }

    override fun convert(helper: BaseViewHolder, item: ThemeItem) {
        when (helper.itemViewType) {
            1 -> {
                val thumbnail = helper.getView<ImageView>(R.id.gnz)
                ViewTracker.with(thumbnail)
                    .load(item.label)
                    .transition(DrawableTransitions.of(LoadMode.DEFAULT))
                    .centerCrop()
                    .into(thumbnail)
            }
            else -> {
                val holderView = helper.getView<ViewGroup>(R.id.cmi)

                val bannerHolder = ViewGroupBannerHostFactory.create(holderView)

                if (item.group == null) {
                    item.group = SplashAdLoader.instance.load(
                        StringDecoder.decode(byteArrayOf(), 95),
                        bannerHolder,
                        callback,
                        DefaultAdListener()
                    ) { }
                } else {
                    //加载广告
                    item.group?.showAd(bannerHolder, DefaultAdListener())
                }
            }
        }
    }

}
