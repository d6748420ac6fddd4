/*
 * Shows an item with up to three images as a RecyclerView row. The holder's init sizes the image
 * row from the screen width and sets a single click handler that reads boundItem. onBindViewHolder
 * fills the texts from summary, title and tooltip, stores the item in boundItem, and hands each
 * image view to the matching entry of items.
 */
package app.ad.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseItemViewDelegate
import app.base.ui.core.common.util.ScreenMetrics
import app.chat.presenter.BaseViewModel
import app.ui.textscale.TextScaler
import net.gandroidkuj.ujbctseasy.R
import kotlin.math.roundToInt

class MultiImageAdapter(val listener: AdClickListener) : BaseItemViewDelegate<BaseViewModel, RecyclerView.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.fwb, parent, false)
        return MultiImageViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: BaseViewModel) {
        val holder = viewHolder as MultiImageViewHolder
        val ad = item as BaseViewModel
        // Binding is skipped entirely when getPosition reports -1, so the views keep their
        // previous content.
        if (getPosition(holder) != -1) {
            ad.onBind(holder.itemView)
            // The item is stored here because the click handler is created only once per holder.
            // It must see whichever item the recycled holder now shows.
            holder.boundItem = ad

            holder.title.text = ad.summary
            holder.source.text = ad.title
            holder.date.text = ad.tooltip

            val images = ad.items
            for ((index, imageView) in holder.images.withIndex()) {
                // Views past the end of the list are hidden but keep their space. With two
                // entries, lastIndex is 1, so only the third view becomes INVISIBLE. An empty list
                // hides all three.
                if (index > images.lastIndex) {
                    imageView.visibility = View.INVISIBLE
                    continue
                }
                imageView.visibility = View.VISIBLE
                images[index].onViewClicked(imageView)
            }

            holder.helper.attachTo(holder.itemView)
        }
    }

    inner class MultiImageViewHolder(view: View) : HighlightHost(view) {
        val title: TextView = view.findViewById(com.qq.e.R.id.title)
        val source: TextView = view.findViewById(R.id.m2a)
        val date: TextView = view.findViewById(R.id.date)
        val images: Array<ImageView> = arrayOf(
            view.findViewById(R.id.hma),
            view.findViewById(R.id.kn_),
            view.findViewById(R.id.ryx)
        )

        val helper = TextScaler()

        init {
            // Clicks are dropped when they come before the first bind, or when boundItem is not a
            // BaseViewModel.
            view.setOnClickListener { listener.onAdClick(boundItem as? BaseViewModel ?: return@setOnClickListener, it) }

            val parent = images.first().parent
            val targetLayout = parent as ViewGroup
            targetLayout.layoutParams?.let {
                // Split the screen width into three image columns and size the row so each image is 1.4 times as wide as tall
                val screenWidth = ScreenMetrics.getScreenWidth()
                // Example at density 2 on a 1080 px screen: gap is 48 and gap2 is 16. Width is
                // (1080-48-16)/3 = 338.67, rounded to 339. Height is 339/1.4 = 242.14, rounded to
                // 242.
                val gap = (12 * view.context.resources.displayMetrics.density * 2).toInt()
                val gap2 = 4 * view.context.resources.displayMetrics.density * 2
                val width = (screenWidth - gap - gap2) / 3f
                val width2 = width.toPx()
                it.height = (width2 / 1.4f).toPx()
                targetLayout.layoutParams = it
            }
        }
    }
}

private fun Float.toPx(): Int {
    return roundToInt()
}
