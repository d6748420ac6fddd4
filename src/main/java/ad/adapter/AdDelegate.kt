/*
 * Binds ad rows in a RecyclerView list. Each row inflates a layout whose frame container is
 * wrapped in a banner host. On the first bind of a slot, the splash loader loads an ad into that
 * host and the returned view is stored on the slot. Later binds re-show the stored view instead of
 * loading again. Load results pass through CallbackAdapter, which forwards each status to
 * statusConsumer.
 */
package ad.adapter

import ad.slot.AdSlot
import ad.splash.loader.SplashAdLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.banner.host.ViewGroupBannerHost
import app.banner.host.ViewGroupBannerHostFactory
import app.media.model.ValueConsumer
import app.text.PopupConfig
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.ad.render.DefaultAdRenderer as DefaultBannerRenderer
import support.live.AdHost
import net.gandroidkuj.ujbctseasy.R

class AdDelegate(
    val parent: AdHost, val statusConsumer: ValueConsumer<AdStatus>
) : BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is discarded
            PopupConfig.Codec.ByteStringCodec.decode(byteArrayOf(), 233)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val tr5 = inflater.inflate(R.layout.tr5, parent, false)
        return AdViewHolder(tr5)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, data: Any
    ) {
        // Both casts throw if the delegate is handed any other holder or data type; after them the
        // compiler smart-casts holder and data.
        holder as AdViewHolder
        data as AdSlot

        val adView = data.adView
        // A null adView means this slot has never been loaded.
        if (adView == null) {
            // A slot without its own config falls back to a new default renderer.
            val internal = SplashAdLoader.getInstance().loadAdInternal(
                data.slotId,
                holder.adHolder,
                parent,
                data.config ?: DefaultBannerRenderer(),
                callback = CallbackAdapter<Any>(this@AdDelegate)
            )
            // Caching the result on the slot makes a recycled or rebound row reuse it rather than
            // start another load.
            data.adView = internal
        } else {
            // Reattaches the already loaded ad to this holder's banner host.
            adView.showAd(
                holder.adHolder, data.config ?: DefaultBannerRenderer()
            )
        }
    }

    class AdViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {
        val container: FrameLayout
        val adHolder: ViewGroupBannerHost

        /**
         * The banner host is built once per holder and reused by every bind.
         */
        init {
            container = vi.findViewById(R.id.t04)
            adHolder = ViewGroupBannerHostFactory.create(container)
        }
    }
}
