/*
 * Binds a mixed list of ThemeItem rows to two layouts: type 1 rows load the item's label as a
 * cross-faded, center-cropped image, and other types host an ad. The ad object is kept on the
 * item's group field, so the first bind loads it and later binds reuse it while it is non-null.
 */
package app.background.holder

import android.view.ViewGroup
import android.widget.ImageView
import ad.splash.loader.SplashAdLoader
import app.banner.host.ViewGroupBannerHostFactory
import app.background.model.ThemeItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import shared.ad.render.DefaultAdRenderer as DefaultAdListener
import support.live.AdHost
import core.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class PhotoMultiAdapter (datas: MutableList<ThemeItem>, val callback: AdHost) :
    BaseMultiItemQuickAdapter<ThemeItem, BaseViewHolder>(datas) {

    /**
     * View type 1 maps to the image layout and 2 to the ad layout; the base multi-item adapter
     * picks the layout from each item's type.
     */
    init {
        addItemType(1, R.layout.d1s)
        addItemType(2, R.layout.pwt)
    }

    override fun convert(helper: BaseViewHolder, item: ThemeItem) {
        // Any view type other than 1 takes the ad branch.
        when (helper.itemViewType) {
            1 -> {
                val thumbnail = helper.getView<ImageView>(R.id.gnz)
                Glide.with(thumbnail)
                    .load(item.label)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(thumbnail)
            }
            else -> {
                val holderView = helper.getView<ViewGroup>(R.id.cmi)

                // Wraps the row's container so the ad code can place its view inside it.
                val bannerHolder = ViewGroupBannerHostFactory.create(holderView)

                // The first bind starts a load with the host callback and a default render
                // listener and stores the result on the item; a later bind, possibly in a recycled
                // view, shows the stored ad in this row's container.
                if (item.group == null) {
                    item.group = SplashAdLoader.getInstance().loadAdInternal(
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
