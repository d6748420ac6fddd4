/*
 * Hosts ads as rows of a RecyclerView list. createViewHolder builds a full-width FrameLayout, and
 * each holder wraps it once in a banner host. onBindViewHolder reads the row item as a RequestKey
 * and starts an ad request through SplashAdLoader, keeping the returned session on the item. Later
 * binds reuse that stored session.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import net.feedreader.app.R
import support.live.AdHost
import app.adapter.BaseItemViewDelegate
import ad.splash.loader.SplashAdLoader
import app.ad.model.AdStatusResult
import ad.status.AdRequest
import app.banner.host.ViewGroupBannerHostFactory
import app.media.model.ValueConsumer
import app.news.model.RequestKey

class ContainerDelegate(val owner: AdHost, val binder: ValueConsumer<AdStatusResult<AdRequest>>) :
    BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if this delegate is registered for other holder or
        // item types.
        holder as ContainerViewHolder
        item as RequestKey
        // Start a new request the first time, afterwards reuse the stored session
        val session = item.session
        if (session == null) {
            val request = AdRequest(item.key, owner, item.primary).apply { this.primary = item.secondary }
            item.session = SplashAdLoader.getInstance().createRequest(request, holder.viewBinding, binder)
        } else {
            // Replays the stored session onto whichever holder is bound now, so a recycled holder
            // shows the ad without a second request.
            session.showAdOverlay(holder.viewBinding, item.primary, item.secondary)
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ContainerViewHolder(FrameLayout(group.context).apply {
            id = R.id.ad_container
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val container = view as FrameLayout
        /**
         * Built once per holder, so every bind and reuse of this holder targets the same host
         * object.
         */
        val viewBinding = ViewGroupBannerHostFactory.create(container)
    }
}
