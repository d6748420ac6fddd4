/*
 * Shows an ad as a list item. Each AdSize item gets an empty frame that fills its parent, and
 * AdHelper loads the ad named by title into that frame, using the owner's lifecycle.
 */
package app.feed.ad.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drakeet.multitype.ItemViewBinder
import app.ad.interstitial.AdHelper
import app.feature.main.ui.holder.ItemViewHolder
import androidx.lifecycle.LifecycleOwner as o0O0O00_2

class FullItemDelegate(val owner: o0O0O00_2, var title: String) : ItemViewBinder<AdSize, EmptyViewHolder>() {
    override fun onBindViewHolder(holder: EmptyViewHolder, data: AdSize) {
        // The item's own width and height are not read here, unlike the wrap-size delegate.
        AdHelper.loadAd(title, holder.itemView as ViewGroup, owner, ItemViewHolder(), AdStatusLambda)
    }

    /**
     * Each frame gets a new view id, and state saving is turned off for it.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = EmptyViewHolder(FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        id = View.generateViewId()
        isSaveEnabled = false
    })
}
