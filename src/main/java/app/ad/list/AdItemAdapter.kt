/*
 * Binds ad view models into RecyclerView rows. createViewHolder inflates the row and wraps it in
 * an ItemViewHolder, which sizes the image and sends row taps to the adapter's AdClickListener.
 * onBindViewHolder fills the texts, stores the model for the click handler and hands the image
 * view to the model's first item.
 */
package app.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.chat.presenter.BaseViewModel
import app.base.ui.core.common.util.ScreenMetrics
import app.ui.textscale.TextScaler
import kotlin.math.roundToInt
import net.gandroidkuj.ujbctseasy.R

class AdItemAdapter(
    val listener: AdClickListener
) : BaseItemViewDelegate<BaseViewModel, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: BaseViewModel) {
        val vm = data
        // The cast assumes the holder came from createViewHolder below; any other holder type
        // throws.
        val vh = holder as ItemViewHolder
        // only bind while the holder still has a valid position
        getPosition(vh).takeIf { it != -1 }?.let {
            vm.onBind(vh.itemView)
            // The click handler in ItemViewHolder reads boundItem, so a row tapped before any bind
            // reports nothing.
            vh.boundItem = vm
            vh.titleView.text = vm.summary
            vh.subtitleView.text = vm.title
            vh.dateView.text = vm.tooltip
            val viewActions = vm.items
            vh.imageView.apply {
                visibility = View.VISIBLE
                // With no items, the image stays visible but unfilled and no exposure tracking is
                // attached.
                if (viewActions.isNotEmpty()) {
                    viewActions[0].onViewClicked(this)
                    vh.exposureTracker.attachTo(vh.itemView)
                }
            }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.m99, parent, false)
        return ItemViewHolder(v)
    }

    inner class ItemViewHolder(v: View) : HighlightHost(v) {
        val titleView: TextView = v.findViewById(com.qq.e.R.id.title)
        val subtitleView: TextView = v.findViewById(R.id.m2a)
        val dateView: TextView = v.findViewById(R.id.date)
        val imageView: ImageView = v.findViewById(R.id.hma)
        val exposureTracker = TextScaler()

        init {
            v.setOnClickListener {
                (boundItem as? BaseViewModel)?.let {
                    listener.onAdClick(it, v)
                }
            }
            imageView.layoutParams?.apply {
                // On a 1080 px wide screen this gives a width of 1080*133/360 = 399 and a height
                // of round(399*0.56) = round(223.44) = 223.
                val w = ScreenMetrics.screenWidth() * 133 / 360
                width = w
                height = (w * 0.56F).roundToInt()
                // Assigning the params back makes the view apply the new size.
                imageView.layoutParams = this
            }
        }
    }
}
