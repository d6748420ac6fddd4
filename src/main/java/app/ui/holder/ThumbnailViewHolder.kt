/*
 * Follows the same renderer pattern with a smaller layout exposing only container, image and close
 * views; button and title getters are not overridden here.
 */
package app.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.main.ui.databinding.AdConfigHolder

import app.ad.model.AdInfo
import app.banner.render.BaseBannerRenderer

class ThumbnailViewHolder : BaseBannerRenderer() {
    /**
     * Assigned by buildContent; the getters fail if read before it runs.
     */
    lateinit var binding: AdConfigHolder

    override fun buildContent(
        context: Context, group: ViewGroup, info: AdInfo
    ): View {
        binding = AdConfigHolder.inflate(
            LayoutInflater.from(context), group, false
        )
        return binding.root
    }

    override fun getContainer(): ViewGroup? {
        return binding.adContainer
    }

    override fun getImageView(): ImageView? {
        return binding.adImage
    }

    override fun getCloseView(): View? {
        return binding.adClose
    }
}
